/*
 * Lists the nav host's destinations and builds the single root graph from them, indexing each one
 * by its route.
 */
package app.destinations

import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec

/**
 * Every destination of the nav host, one a line. A new destination object is added here.
 */
val appDestinations: List<DestinationSpec<*>> = listOf(
    HomeScreenDestination,
    CategoryScreenDestination,
    ImageProcessingDestination,
    OnboardingScreenDestination,
    ProfileScreenDestination,
    DiscountPopupDestination,
    QuaroliaContentScreenDestination,
    ResultScreenDestination,
    SubscriptionScreenDestination,
    CarouselScreenDestination,
    navigation.RevoiceDestination,
    UriResultDestination,
)

/**
 * The app's one graph: its destinations by route, starting on the home screen.
 */
object AppNavGraph : NavGraphSpec {
    // root is the graph's own route, separate from every destination route.
    override val route = "root"
    override val startRoute = HomeScreenDestination
    // Keyed by route, so if two destinations shared a route, only the later one would stay
    // reachable.
    override val destinationsByRoute = appDestinations.associateBy { it.route }
    override val nestedNavGraphs = emptyList<NavGraphSpec>()
}
