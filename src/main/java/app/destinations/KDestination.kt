/*
 * Adapts destinations to DestinationSpec. Each destination parses its own arguments from a Bundle,
 * and both argsFrom overloads lead into that parser. Screens render through the Content that takes
 * a dependencies builder, and the no-argument Content forwards to it with an empty one. Navigating
 * through invoke is refused.
 */
package app.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.Direction

/**
 * A screen of the nav host: its route, arguments and style, and its content shown with the
 * screen's scope. Each destination builds its own routes (buildRoute).
 */
interface KDestination<T> : DestinationSpec<T> {

    fun argsFromBundle(bundle: Bundle?): T

    @Composable
    fun DestinationScope<T>.Content(
        dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<T>.() -> Unit,
    )

    fun onDispose()

    override fun argsFrom(bundle: Bundle?): T = argsFromBundle(bundle)

    /**
     * Copies every saved key into a Bundle so argsFromBundle sees the same keys either way;
     * bundleOf throws IllegalArgumentException for a value type a Bundle cannot hold.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): T =
        argsFromBundle(bundleOf(*savedStateHandle.keys().map { it to savedStateHandle.get<Any?>(it) }.toTypedArray()))

    override fun invoke(navArgs: T): Direction =
        throw UnsupportedOperationException("$baseRoute builds its routes with buildRoute")

    @Composable
    override fun DestinationScope<T>.Content() {
        Content {}
    }
}
