/*
 * Registers the quarolia content screen as an argument-free destination with the slide transition.
 * Its Content passes QuaroliaContentScreen the navigator and the value h_2.W builds from the back
 * stack entry with the UriResultDestination and Uri classes.
 */
package app.destinations

import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.h_2
import androidx.navigation.NamedNavArgument
import app.transition.SlideTransitionFactory
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import quarolia.QuaroliaContentScreen
import spec.KDialogDestination

/**
 * It takes no arguments, so the object is its own Direction and argsFromBundle ignores the bundle.
 */
object QuaroliaContentScreenDestination : KDestination<Unit>, KDialogDestination, Direction {
    override val baseRoute = "quarolia_content_screen"
    override val route = baseRoute
    override val arguments = emptyList<NamedNavArgument>()
    override val style: DestinationStyle = SlideTransitionFactory

    override fun argsFromBundle(bundle: Bundle?) = Unit

    @Composable
    override fun DestinationScope<Unit>.Content(
        dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<Unit>.() -> Unit,
    ) {
        // Unlike the home and image processing screens, the classes handed to h_2.W here are
        // UriResultDestination and android.net.Uri rather than ScreenResultDestination and
        // ScreenResult.
        val resultRecipient = h_2.W(navBackStackEntry, UriResultDestination::class.java, Uri::class.java)
        QuaroliaContentScreen(destinationsNavigator, resultRecipient)
    }

    override fun onDispose() {}
}
