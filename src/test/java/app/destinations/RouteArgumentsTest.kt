/*
 * Builds routes with the destination objects and navigates a NavHostController that has a
 * ComposeNavigator. It then decodes the back-stack arguments with both argsFromBundle and
 * argsFromSavedStateHandle.
 */
package app.destinations

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import categoryargs.CategoryScreenNavArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import processing.ProcessingResult

/** Routes the destinations build, navigated by a real NavController and read back. */
@RunWith(AndroidJUnit4::class)
class RouteArgumentsTest {

    /**
     * The graph registers only the home and category destinations, each with its declared
     * arguments, so only their routes can be opened.
     */
    private fun open(route: String) = NavHostController(ApplicationProvider.getApplicationContext()).run {
        navigatorProvider.addNavigator(ComposeNavigator())
        graph = createGraph(HomeScreenDestination.route) {
            listOf(HomeScreenDestination, CategoryScreenDestination).forEach { composable(it.route, it.arguments) {} }
        }
        navigate(route)
        currentBackStackEntry!!.arguments
    }

    @Test
    fun categoryRouteRoundTripsItsArguments() {
        val result = ProcessingResult(7L, 3L, "content://photos/1", "https://cdn/v.mp4", "cats & dogs")
        // The first args carry slashes, spaces, a question mark and an ampersand, and fill every
        // optional field, so route encoding must survive them. The second args leave the optionals
        // at their defaults.
        for (args in listOf(CategoryScreenNavArgs(42L, "Old / new", true, "page 2?", result), CategoryScreenNavArgs(1L, "Trending", false))) {
            val bundle = open(CategoryScreenDestination.buildRoute(args).route)!!
            assertEquals(args, CategoryScreenDestination.argsFromBundle(bundle))
            // The handle is built from the bundle's key/value pairs, the form a ViewModel would
            // receive.
            assertEquals(args, CategoryScreenDestination.argsFromSavedStateHandle(SavedStateHandle(bundle.keySet().associateWith { bundle.get(it) })))
        }
    }

    @Test
    fun optionalParametersMayBeLeftOut() {
        // A hand-written route with only the three path segments decodes with the omitted
        // optionals at their defaults.
        assertEquals(CategoryScreenNavArgs(1L, "Trending", false), CategoryScreenDestination.argsFromBundle(open("category_screen/1/Trending/false")))
        assertFalse(HomeScreenDestination.argsFromBundle(open("home_screen")).isFromOnboarding)
    }

    @Test
    fun missingMandatoryArgumentThrows() {
        val message = "'collectionId' argument is mandatory, but was not present!"
        assertEquals(message, runCatching { CategoryScreenDestination.argsFromBundle(null) }.exceptionOrNull()?.message)
        assertEquals(message, runCatching { CategoryScreenDestination.argsFromSavedStateHandle(SavedStateHandle()) }.exceptionOrNull()?.message)
    }
}
