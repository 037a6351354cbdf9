package app.destinations

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import categoryargs.CategoryScreenNavArgs
import imageprocessing.ImageProcessingDestinationArguments
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import processing.ProcessingResult

/** Routes built by the destinations, navigated by a real NavController and read back. */
@RunWith(AndroidJUnit4::class)
class RouteArgumentsTest {

    private fun controller(): NavHostController {
        val controller = NavHostController(ApplicationProvider.getApplicationContext())
        controller.navigatorProvider.addNavigator(ComposeNavigator())
        controller.navigatorProvider.addNavigator(DialogNavigator())
        controller.graph = controller.createGraph(startDestination = HomeScreenDestination.route, route = "root") {
            listOf(HomeScreenDestination, CategoryScreenDestination, ImageProcessingDestination).forEach {
                composable(it.route, it.arguments) {}
            }
        }
        return controller
    }

    private fun NavHostController.open(route: String) = navigate(route).let { currentBackStackEntry!!.arguments }

    @Test
    fun categoryArgumentsRoundTrip() {
        val result = ProcessingResult(7L, 3L, "content://photos/1", "https://cdn/v.mp4", "cats & dogs")
        val args = CategoryScreenNavArgs(42L, "Old / new & more", true, "page 2?", result)
        val bundle = controller().open(CategoryScreenDestination.buildRoute(args).route)
        assertEquals(args, CategoryScreenDestination.argsFromBundle(bundle))
        val handle = SavedStateHandle(bundle!!.keySet().associateWith { bundle.get(it) })
        assertEquals(args, CategoryScreenDestination.argsFromSavedStateHandle(handle))
    }

    @Test
    fun categoryNullCursorAndResultReadBackAsNull() {
        val args = CategoryScreenNavArgs(1L, "Trending", false, null, null)
        val route = CategoryScreenDestination.buildRoute(args).route
        val read = CategoryScreenDestination.argsFromBundle(controller().open(route))
        assertEquals(args, read)
        // Without the query parameters at all.
        val bare = CategoryScreenDestination.argsFromBundle(controller().open("category_screen/1/Trending/false"))
        assertNull(bare.cursor)
        assertNull(bare.processingResult)
    }

    @Test
    fun categoryMissingMandatoryArgumentThrows() {
        val error = runCatching { CategoryScreenDestination.argsFromBundle(null) }.exceptionOrNull()
        assertEquals("'collectionId' argument is mandatory, but was not present!", error?.message)
        val handleError = runCatching { CategoryScreenDestination.argsFromSavedStateHandle(SavedStateHandle()) }.exceptionOrNull()
        assertEquals("'collectionId' argument is mandatory, but was not present!", handleError?.message)
    }

    @Test
    fun homeDefaultsToNotFromOnboarding() {
        val controller = controller()
        assertFalse(HomeScreenDestination.argsFromBundle(controller.currentBackStackEntry!!.arguments).isFromOnboarding)
        assertTrue(HomeScreenDestination.argsFromBundle(controller.open(HomeScreenDestination.buildRoute(true).route)).isFromOnboarding)
        assertFalse(HomeScreenDestination.argsFromBundle(controller.open("home_screen")).isFromOnboarding)
    }

    @Test
    fun imageProcessingArgumentsRoundTrip() {
        val args = ImageProcessingDestinationArguments(5L, 2L, 3, Uri.parse("content://media/external/images/9?x=1"), null, true)
        val bundle = controller().open(ImageProcessingDestination.buildRoute(args).route)
        assertEquals(args, ImageProcessingDestination.argsFromBundle(bundle).arguments)
        val error = runCatching { ImageProcessingDestination.argsFromBundle(null) }.exceptionOrNull()
        assertEquals("'arguments' argument is mandatory, but was not present!", error?.message)
    }
}
