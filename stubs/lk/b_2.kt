// Stands for com.ramcosta.composedestinations.spec.DestinationStyle (compose-destinations core):
// a_2 its Animated form, c_2 its Dialog form, in their shrunk member names.
package lk

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavBackStackEntry
import com.ramcosta.composedestinations.spec.DestinationStyle
import o0.o_2

interface b_2 {

    /** b enter, c exit, e pop enter, d pop exit. */
    interface a_2 : DestinationStyle.Animated {
        fun o_2<NavBackStackEntry>.b(): EnterTransition?
        fun o_2<NavBackStackEntry>.c(): ExitTransition?
        fun o_2<NavBackStackEntry>.e(): EnterTransition?
        fun o_2<NavBackStackEntry>.d(): ExitTransition?

        override fun AnimatedContentTransitionScope<NavBackStackEntry>.enterTransition(): EnterTransition? =
            AnimatedStyleCalls.enter(this@a_2, o_2.a_2.b(this))

        override fun AnimatedContentTransitionScope<NavBackStackEntry>.exitTransition(): ExitTransition? =
            AnimatedStyleCalls.exit(this@a_2, o_2.a_2.b(this))

        override fun AnimatedContentTransitionScope<NavBackStackEntry>.popEnterTransition(): EnterTransition? =
            AnimatedStyleCalls.popEnter(this@a_2, o_2.a_2.b(this))

        override fun AnimatedContentTransitionScope<NavBackStackEntry>.popExitTransition(): ExitTransition? =
            AnimatedStyleCalls.popExit(this@a_2, o_2.a_2.b(this))
    }

    /** a() the dialog's properties. */
    interface c_2 : DestinationStyle.Dialog {
        fun a(): i3.q_2

        override val properties: DialogProperties get() = a().properties
    }
}
