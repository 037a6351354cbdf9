// Stands for androidx.compose.animation.EnterExitTransitionKt (compose animation): h slideIn,
// g slideOut.
package o0

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

object g0_2 {
    fun h(animationSpec: FiniteAnimationSpec<IntOffset>, initialOffset: (IntSize) -> IntOffset): EnterTransition =
        slideIn(animationSpec, initialOffset)

    fun g(animationSpec: FiniteAnimationSpec<IntOffset>, targetOffset: (IntSize) -> IntOffset): ExitTransition =
        slideOut(animationSpec, targetOffset)
}
