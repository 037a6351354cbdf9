/*
 * Defines the carousel screen's navigation entry: how its four arguments are written into a route,
 * declared to the navigation library, and read back from a Bundle. buildRoute is how callers
 * navigate here, and argsFromBundle and DisplayStrategyNavType reverse that encoding. The
 * DisplayStrategy object travels serialized in the route and as a Serializable in bundles.
 */
package app.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.p2_2
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.transition.SlideTransitionFactory
import carousel.CarouselNavArgs
import carousel.CarouselScreen
import carousel.DisplayStrategy
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navargs.serializable.DefaultSerializableNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

/**
 * The carousel of a collection's motions. displayStrategy (which collection, opened on which
 * motion) is a path segment; isCachingEnabled and isOnboarding default to false, searchQuery to
 * null. CarouselViewModel reads them from its SavedStateHandle by these names.
 */
object CarouselScreenDestination : KDestination<CarouselNavArgs> {
    override val baseRoute = "carousel_screen"
    /**
     * In this pattern the strategy is a required segment, while the rest are optional query
     * parameters matched by name.
     */
    override val route =
        "$baseRoute/{displayStrategy}?isCachingEnabled={isCachingEnabled}&isOnboarding={isOnboarding}&searchQuery={searchQuery}"
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("displayStrategy") { type = DisplayStrategyNavType },
            navArgument("isCachingEnabled") { type = DestinationsBooleanNavType; defaultValue = false },
            navArgument("isOnboarding") { type = DestinationsBooleanNavType; defaultValue = false },
            navArgument("searchQuery") { type = DestinationsStringNavType; nullable = true; defaultValue = null },
        )
    override val style: DestinationStyle = SlideTransitionFactory

    /**
     * Builds the same shape as route: buildRoute(s, isOnboarding = true) gives carousel_screen/,
     * then the encoded s, then ?isCachingEnabled=false&isOnboarding=true&searchQuery= followed by
     * the serialized query.
     */
    fun buildRoute(
        displayStrategy: DisplayStrategy,
        isCachingEnabled: Boolean = false,
        isOnboarding: Boolean = false,
        searchQuery: String? = null,
    ): Direction = p2_2.q(
        "carousel_screen/${DisplayStrategyNavType.serializeValue(displayStrategy)}" +
            "?isCachingEnabled=$isCachingEnabled&isOnboarding=$isOnboarding" +
            "&searchQuery=${DestinationsStringNavType.serializeValue("searchQuery", searchQuery)}"
    )

    /**
     * A null bundle, or one without displayStrategy, throws; the booleans read false when absent,
     * and searchQuery reads null.
     */
    override fun argsFromBundle(bundle: Bundle?): CarouselNavArgs = CarouselNavArgs(
        displayStrategy = bundle?.let { DisplayStrategyNavType.get(it, "displayStrategy") }
            ?: throw RuntimeException("'displayStrategy' argument is mandatory, but was not present!"),
        isCachingEnabled = bundle?.getBoolean("isCachingEnabled") ?: false,
        isOnboarding = bundle?.getBoolean("isOnboarding") ?: false,
        searchQuery = bundle?.let { NavType.StringType[it, "searchQuery"] },
    )

    @Composable
    override fun DestinationScope<CarouselNavArgs>.Content(
        dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<CarouselNavArgs>.() -> Unit,
    ) {
        // Only the navigator is passed on; the dependencies builder is never invoked.
        CarouselScreen(destinationsNavigator)
    }

    override fun onDispose() {}

    /** The strategy travels as its serialized form in the route and as itself in the bundle. */
    object DisplayStrategyNavType : DestinationsNavType<DisplayStrategy?>() {
        private val serializer = DefaultSerializableNavTypeSerializer()

        /**
         * Stores the strategy as a Serializable, so DisplayStrategy has to be Serializable.
         */
        override fun put(bundle: Bundle, key: String, value: DisplayStrategy?) = bundle.putSerializable(key, value)

        /**
         * Reads back what put stored, using the deprecated untyped getter and casting the result.
         */
        @Suppress("DEPRECATION")
        override fun get(bundle: Bundle, key: String) = bundle.getSerializable(key) as DisplayStrategy?

        override fun parseValue(value: String) = serializer.fromRouteString(value) as DisplayStrategy

        /**
         * Requires a non-null strategy, which buildRoute always supplies; the route string is
         * URL-encoded so it fits in one path segment.
         */
        override fun serializeValue(value: DisplayStrategy?): String = encodeForRoute(serializer.toRouteString(value!!))

        /**
         * SavedStateHandle holds the strategy object itself, so no parsing happens here.
         */
        override fun get(savedStateHandle: SavedStateHandle, key: String): DisplayStrategy? = savedStateHandle[key]
    }
}
