// Stands for androidx.compose.animation.core.FiniteAnimationSpec (compose animation-core).
package p0

typealias r0_2<T> = androidx.compose.animation.core.FiniteAnimationSpec<T>
