// Stands for androidx.compose.animation.AnimatedContentTransitionScope (compose animation): a()
// initialState, b() targetState; a_2.b gives the adapter of a real one.
package o0

import androidx.compose.animation.AnimatedContentTransitionScope

class o_2<S>(val scope: AnimatedContentTransitionScope<S>) {
    fun a(): S = scope.initialState

    fun b(): S = scope.targetState

    object a_2 {
        fun <S> b(scope: AnimatedContentTransitionScope<S>) = o_2(scope)
    }
}
