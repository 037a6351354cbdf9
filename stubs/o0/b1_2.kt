// Stands for androidx.compose.animation.EnterTransition (compose animation).
package o0

typealias b1_2 = androidx.compose.animation.EnterTransition
