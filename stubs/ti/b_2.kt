// Stands for an R8-merged holder (compose ui/foundation/material/animation-core,
// compose-destinations): T painterResource, n Spacer, h Surface, W positionInRoot, Z spring,
// e0 tween, s the destination of a back-stack entry. Sizes are dp; a set mask bit keeps that
// parameter's default. Z has spring$default's shape (Float, Float, T?, mask): Z(0f, 1500f, null, 5)
// is spring(stiffness = Spring.StiffnessMedium), the tab-indicator pattern; tween$default takes
// (Int, Int, Easing?, mask), which is e0's shape: e0(300, 0, null, 6) is tween(300).
package ti

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.utils.destination
import g1.compose
import g1.g_2

object b_2 {
    fun T(id: Int, composer: g_2): Painter = composer.compose { painterResource(id) }

    @Suppress("UNUSED_PARAMETER")
    fun n(modifier: Modifier, composer: g_2, changed: Int) = composer.compose { Spacer(modifier) }

    /**
     * This takes no border, so mask bit 16 is never read and nothing is drawn around the surface,
     * unlike the real Surface, which accepts a border before elevation.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun h(
        modifier: Modifier?,
        shape: Shape?,
        color: Any?,
        contentColor: Any?,
        elevation: Float,
        content: ComposableLambda,
        composer: g_2,
        changed: Int,
        mask: Int
    ) = composer.compose {
        val surfaceColor = if (mask and 4 != 0) MaterialTheme.colors.surface else w1.r_2.a(color)
        Surface(
            modifier = if (mask and 1 != 0) Modifier else modifier!!,
            shape = if (mask and 2 != 0) RectangleShape else shape!!,
            color = surfaceColor,
            contentColor = if (mask and 8 != 0) contentColorFor(surfaceColor) else w1.r_2.a(contentColor),
            elevation = if (mask and 32 != 0) 0.dp else elevation.dp,
            content = content as @Composable () -> Unit
        )
    }

    fun W(coordinates: LayoutCoordinates): Offset = coordinates.positionInRoot()

    fun Z(dampingRatio: Float, stiffness: Float, visibilityThreshold: Float?, mask: Int): SpringSpec<Float> =
        Z<Float>(dampingRatio, stiffness, visibilityThreshold, mask)

    fun <T> Z(dampingRatio: Float, stiffness: Float, visibilityThreshold: T?, mask: Int): SpringSpec<T> = spring(
        dampingRatio = if (mask and 1 != 0) Spring.DampingRatioNoBouncy else dampingRatio,
        stiffness = if (mask and 2 != 0) Spring.StiffnessMedium else stiffness,
        visibilityThreshold = if (mask and 4 != 0) null else visibilityThreshold
    )

    fun <T> e0(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int): TweenSpec<T> = tween(
        durationMillis = if (mask and 1 != 0) 300 else durationMillis,
        delayMillis = if (mask and 2 != 0) 0 else delayMillis,
        easing = if (mask and 4 != 0) FastOutSlowInEasing else easing!!
    )

    fun s(entry: NavBackStackEntry): DestinationSpec<*> = entry.destination()
}
