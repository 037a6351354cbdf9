package app.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import app.subscription.ui.SubscriptionScreen
import app.transition.SlideTransitionFactory
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.spec.Direction
import scope.ScreenScope
import spec.KDialogDestination
import spec.ScreenStyle

/**
 * The subscription paywall. It has no arguments, so the object is its own Direction.
 */
object SubscriptionScreenDestination : KDestination<Unit>, KDialogDestination, Direction {
    override val baseRoute = "subscription_screen"
    override val route = baseRoute
    override val arguments = emptyList<NamedNavArgument>()
    override val style: ScreenStyle = SlideTransitionFactory

    override fun argsFromBundle(bundle: Bundle?) = Unit

    @Composable
    override fun ScreenScope<Unit>.Content(
        dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<Unit>.() -> Unit,
    ) {
        SubscriptionScreen(navigator)
    }

    override fun onDispose() {}
}
