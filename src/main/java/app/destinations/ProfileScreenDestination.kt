/*
 * Registers the profile screen as a destination reached by the fixed route profile_screen with the
 * slide transition. Its Content shows ProfileScreen with the destination's navigator.
 */
package app.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import app.transition.SlideTransitionFactory
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import profile.ProfileScreen
import spec.KDialogDestination

/**
 * It takes no arguments, so the object is its own Direction and argsFromBundle ignores the bundle,
 * even a null one.
 */
object ProfileScreenDestination : KDestination<Unit>, KDialogDestination, Direction {
    /**
     * route equals baseRoute because there are no placeholders. Since the object is also a
     * Direction, this same string is what navigation uses when the object is navigated to.
     */
    override val baseRoute = "profile_screen"
    override val route = baseRoute
    override val arguments = emptyList<NamedNavArgument>()
    override val style: DestinationStyle = SlideTransitionFactory

    override fun argsFromBundle(bundle: Bundle?) = Unit

    @Composable
    override fun DestinationScope<Unit>.Content(
        dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<Unit>.() -> Unit,
    ) {
        ProfileScreen(destinationsNavigator)
    }

    override fun onDispose() {}
}
