// Stands for androidx.compose.animation.ExitTransition (compose animation).
package o0

typealias z0_2 = androidx.compose.animation.ExitTransition
