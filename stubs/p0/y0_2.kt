// Stands for androidx.compose.animation.core.Transition (compose animation-core): b_2 its
// Segment, with c (isTransitioningTo).
package p0

import androidx.compose.animation.core.Transition

object y0_2 {
    class b_2<S>(val segment: Transition.Segment<S>) {
        fun c(initialState: S, targetState: S): Boolean = with(segment) { initialState isTransitioningTo targetState }
    }
}
