/*
 * Defines the image processing destination, which carries one required path argument holding an
 * ImageProcessingDestinationArguments object. buildRoute turns that object into text through the
 * serializer of imageProcessingArgumentsNavType and then encodeForRoute. argsFromBundle gets the
 * object back through the same nav type, so both directions depend on that one type. Content
 * passes ImageProcessingScreen the navigator and the value h_2.W builds with the
 * ScreenResultDestination and ScreenResult classes.
 */
package app.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.p2_2
import androidx.lifecycle.h_2
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import imageprocessing.ImageProcessingDestinationArguments
import imageprocessing.ImageProcessingNavArgs
import navtypes.imageProcessingArgumentsNavType
import processing.ImageProcessingScreen
import result.ScreenResult

object ImageProcessingDestination : KDestination<ImageProcessingNavArgs> {
    override val baseRoute = "image_processing_screen"
    override val route = "$baseRoute/{arguments}"
    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("arguments", ArgumentsArgument))
    /**
     * DestinationStyle.Default is used here, not the slide transition that the category and home
     * screens use.
     */
    override val style: DestinationStyle = DestinationStyle.Default

    object ArgumentsArgument : Function1<NavArgumentBuilder, Unit> {
        override fun invoke(builder: NavArgumentBuilder) {
            builder.type = imageProcessingArgumentsNavType
        }
    }

    fun buildRoute(arguments: ImageProcessingDestinationArguments): Direction {
        // The serialized text goes through encodeForRoute before it becomes the {arguments}
        // segment, so characters with meaning in a route, such as a slash, do not split the
        // segment.
        return p2_2.q(
            "image_processing_screen/${
                encodeForRoute(
                    imageProcessingArgumentsNavType.serializer
                        .toRouteString(arguments)
                )
            }"
        )
    }

    /**
     * The argument is required, so a null from safeGet ends in a RuntimeException.
     */
    override fun argsFromBundle(bundle: Bundle?): ImageProcessingNavArgs {
        return ImageProcessingNavArgs(
            arguments = (
                imageProcessingArgumentsNavType.safeGet(bundle, "arguments")
                    ?: throw RuntimeException("'arguments' argument is mandatory, but was not present!")
                )
        )
    }

    @Composable
    override fun DestinationScope<ImageProcessingNavArgs>.Content(
        dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<ImageProcessingNavArgs>.() -> Unit,
    ) {
        val resultRecipient = h_2.W(navBackStackEntry, ScreenResultDestination::class.java, ScreenResult::class.java)
        ImageProcessingScreen(destinationsNavigator, resultRecipient)
    }

    override fun onDispose() {}
}
