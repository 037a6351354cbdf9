package app.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import onboarding.OnboardingScreen
import spec.KDialogDestination

/**
 * It takes no arguments, so the object is its own Direction. Unlike most screens here it uses the
 * default style instead of the slide transition.
 */
object OnboardingScreenDestination : KDestination<Unit>, KDialogDestination, Direction {
    override val baseRoute = "onboarding_screen"
    override val route = baseRoute
    override val arguments = emptyList<NamedNavArgument>()
    override val style: DestinationStyle = DestinationStyle.Default

    override fun argsFromBundle(bundle: Bundle?) = Unit

    @Composable
    override fun DestinationScope<Unit>.Content(
        dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<Unit>.() -> Unit,
    ) {
        OnboardingScreen(destinationsNavigator)
    }

    override fun onDispose() {}
}
