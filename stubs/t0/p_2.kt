// Stands for androidx.compose.foundation.layout.BoxWithConstraintsKt (compose foundation-layout):
// a BoxWithConstraints; a set mask bit keeps that parameter's default.
package t0

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import g1.compose
import g1.g_2

object p_2 {
    @Suppress("UNUSED_PARAMETER")
    fun a(
        modifier: Modifier?,
        contentAlignment: Alignment?,
        propagateMinConstraints: Boolean,
        content: ComposableLambda,
        composer: g_2,
        changed: Int,
        mask: Int
    ) = composer.compose {
        // changed is ignored and content always receives 0 as its changed flags, unlike the real
        // BoxWithConstraints.
        BoxWithConstraints(
            modifier = if (mask and 1 != 0) Modifier else modifier!!,
            contentAlignment = if (mask and 2 != 0) Alignment.TopStart else contentAlignment!!,
            propagateMinConstraints = if (mask and 4 != 0) false else propagateMinConstraints,
            content = { content(this, currentComposer, 0) }
        )
    }
}
