/*
 * Registers the subscription screen, which takes no arguments. Its route is just baseRoute, so the
 * object itself serves as the Direction to navigate to, and the screen is handed only the
 * destinations navigator.
 */
package app.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import app.subscription.ui.SubscriptionScreen
import app.transition.SlideTransitionFactory
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import spec.KDialogDestination

/**
 * The subscription paywall. It has no arguments, so the object is its own Direction.
 */
object SubscriptionScreenDestination : KDestination<Unit>, KDialogDestination, Direction {
    override val baseRoute = "subscription_screen"
    override val route = baseRoute
    override val arguments = emptyList<NamedNavArgument>()
    override val style: DestinationStyle = SlideTransitionFactory

    /**
     * The bundle is ignored because there is nothing to parse.
     */
    override fun argsFromBundle(bundle: Bundle?) = Unit

    @Composable
    override fun DestinationScope<Unit>.Content(
        dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<Unit>.() -> Unit,
    ) {
        SubscriptionScreen(destinationsNavigator)
    }

    override fun onDispose() {}
}
