/*
 * Picks the float animation spec used when the target ContentPage state changes.
 */
package app.quarolia.content

import androidx.compose.animation.core.FiniteAnimationSpec
import g1.d0_2
import p0.y0_2

object DpTweenAnimation : (y0_2.b_2<ContentPage>, g1.g_2, Int) -> FiniteAnimationSpec<Float> {
    override fun invoke(
        targetState: y0_2.b_2<ContentPage>,
        composer: g1.g_2,
        changed: Int,
    ): FiniteAnimationSpec<Float> {
        // The r call with this key is matched by H just before returning.
        composer.r(-1041169525)
        val actualContent = d0_2.a_5
        // Both branches call ti.b_2.Z with 0.0f, 1500.0f, null and 5, so the result is the same
        // whatever targetState.c returns.
        val result = when {
            targetState.c(ContentPage.Popular, ContentPage.Gallery) ->
                ti.b_2.Z<Float>(0.0f, 1500.0f, null, 5)

            else -> ti.b_2.Z<Float>(0.0f, 1500.0f, null, 5)
        }
        composer.H()
        return result
    }
}
