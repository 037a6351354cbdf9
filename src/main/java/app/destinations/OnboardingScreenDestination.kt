package app.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import dependencies.DependencyBuilder
import onboarding.OnboardingScreen
import scope.ScreenScope
import spec.KDialogDestination
import spec.Route
import spec.ScreenStyle

/**
 * It takes no arguments, so the object is its own Route. Unlike most screens here it uses the
 * default style instead of the slide transition.
 */
object OnboardingScreenDestination : KDestination<Unit>, KDialogDestination, Route {
    override val baseRoute = "onboarding_screen"
    override val route = baseRoute
    override val arguments = emptyList<NamedNavArgument>()
    override val style: ScreenStyle = ScreenStyle.Default

    override fun argsFromBundle(bundle: Bundle?) = Unit

    @Composable
    override fun ScreenScope<Unit>.Content(
        dependenciesContainerBuilder: @Composable DependencyBuilder<Unit>.() -> Unit,
    ) {
        OnboardingScreen(navigator)
    }

    override fun onDispose() {}
}
