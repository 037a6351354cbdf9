/*
 * Describes the result screen, whose single string argument, clip, carries the clip as JSON.
 * buildRoute writes the JSON into the route, and argsFromBundle reads it back through
 * ResultScreenNavArgs.fromJson when the screen is composed, so the two must agree on the argument
 * name and the format.
 */
package app.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.p2_2
import androidx.lifecycle.h_2
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.navArgument
import app.result.ResultScreen
import app.result.ResultScreenNavArgs
import app.transition.SlideTransitionFactory
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import result.ScreenResult

object ResultScreenDestination : KDestination<ResultScreenNavArgs> {
    override val baseRoute = "result_screen"
    override val route = "$baseRoute/{clip}"
    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("clip", ClipArgument))
    override val style: DestinationStyle = SlideTransitionFactory

    /**
     * Passed to navArgument as its builder block; it only sets the argument's type to the string
     * nav type.
     */
    object ClipArgument : Function1<NavArgumentBuilder, Unit> {
        override fun invoke(builder: NavArgumentBuilder) {
            builder.type = DestinationsStringNavType
        }
    }

    fun buildRoute(args: ResultScreenNavArgs): Direction {
        // The literal prefix must stay equal to baseRoute, or the built route would not match the
        // route pattern.
        return p2_2.q("result_screen/${DestinationsStringNavType.serializeValue("clip", args.toJson())}")
    }

    override fun argsFromBundle(bundle: Bundle?): ResultScreenNavArgs {
        // A null bundle or a missing clip key throws RuntimeException; malformed JSON fails inside
        // fromJson.
        return ResultScreenNavArgs.fromJson(
            bundle?.let { DestinationsStringNavType.get(it, "clip") }
                ?: throw RuntimeException("'clip' argument is mandatory, but was not present!")
        )
    }

    @Composable
    override fun DestinationScope<ResultScreenNavArgs>.Content(
        dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<ResultScreenNavArgs>.() -> Unit,
    ) {
        val resultNavigator = h_2.U(destination, ScreenResult::class.java, navController, navBackStackEntry)
        ResultScreen(resultNavigator, argsFromBundle(navBackStackEntry.arguments))
    }

    override fun onDispose() {}
}
