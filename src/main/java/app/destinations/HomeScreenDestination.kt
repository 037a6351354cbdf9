/*
 * Defines the home screen destination, whose only argument, isFromOnboarding, travels as an
 * optional Boolean query parameter that falls back to false. buildRoute writes the flag into the
 * route and argsFromBundle reads it back. Content passes HomeScreen the navigator plus the value
 * that h_2.W builds from the back stack entry with the ScreenResultDestination and ScreenResult
 * classes.
 */
package app.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.p2_2
import androidx.lifecycle.h_2
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.navArgument
import app.transition.SlideTransitionFactory
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import home.HomeScreen
import homeargs.HomeScreenNavArgs
import result.ScreenResult

object HomeScreenDestination : KDestination<HomeScreenNavArgs> {
    override val baseRoute = "home_screen"
    override val route = "$baseRoute?isFromOnboarding={isFromOnboarding}"
    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("isFromOnboarding", IsFromOnboardingArgument))
    override val style: DestinationStyle = SlideTransitionFactory

    object IsFromOnboardingArgument : Function1<NavArgumentBuilder, Unit> {
        override fun invoke(builder: NavArgumentBuilder) {
            builder.type = DestinationsBooleanNavType
            // The default lets home_screen be reached with no query string at all, and the flag
            // then arrives as false.
            builder.defaultValue = false
        }
    }

    fun buildRoute(isFromOnboarding: Boolean): Direction {
        // The Boolean is written in its toString form, so true gives
        // home_screen?isFromOnboarding=true.
        return p2_2.q("home_screen?isFromOnboarding=$isFromOnboarding")
    }

    /**
     * A null from safeGet is not replaced by the false default here; it ends in the
     * RuntimeException.
     */
    override fun argsFromBundle(bundle: Bundle?): HomeScreenNavArgs {
        return HomeScreenNavArgs(
            isFromOnboarding = (
                DestinationsBooleanNavType.safeGet(bundle, "isFromOnboarding")
                    ?: throw RuntimeException("'isFromOnboarding' argument is not mandatory and not nullable but was not present!")
                )
        )
    }

    @Composable
    override fun DestinationScope<HomeScreenNavArgs>.Content(
        dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<HomeScreenNavArgs>.() -> Unit,
    ) {
        val resultRecipient = h_2.W(navBackStackEntry, ScreenResultDestination::class.java, ScreenResult::class.java)
        HomeScreen(
            navigator = destinationsNavigator,
            resultRecipient = resultRecipient,
        )
    }

    override fun onDispose() {}
}
