// Calls the shrunk transition members of lk.b_2.a_2 (compose-destinations' DestinationStyle.Animated).
// Kotlin cannot call them by name: on an o0.o_2 receiver its own a()/b() members win.
package lk;

import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.navigation.NavBackStackEntry;
import o0.o_2;

final class AnimatedStyleCalls {
    private AnimatedStyleCalls() {
    }

    static EnterTransition enter(b_2.a_2 style, o_2<NavBackStackEntry> scope) {
        return style.b(scope);
    }

    static ExitTransition exit(b_2.a_2 style, o_2<NavBackStackEntry> scope) {
        return style.c(scope);
    }

    static EnterTransition popEnter(b_2.a_2 style, o_2<NavBackStackEntry> scope) {
        return style.e(scope);
    }

    static ExitTransition popExit(b_2.a_2 style, o_2<NavBackStackEntry> scope) {
        return style.d(scope);
    }
}
