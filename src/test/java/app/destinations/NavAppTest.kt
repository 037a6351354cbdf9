package app.destinations

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import categoryargs.CategoryScreenNavArgs
import imageprocessing.ImageProcessingDestinationArguments
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLog
import revive.app.MainActivity
import revive.app.ReviveApp

/** J3, J5, J8 and J18 through the running app: the start screen opens the route a link left pending. */
@RunWith(AndroidJUnit4::class)
class NavAppTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<ReviveApp>()

    private fun launch(route: String) {
        // runBlocking lets handle finish before the activity starts.
        runBlocking { app.component.deeplinkManager.get().handle(Uri.parse("revive://$route")) }
        ActivityScenario.launch(MainActivity::class.java)
    }

    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /**
     * The node's left edge in root coordinates, used to see whether a screen is still sliding in.
     */
    private fun left(text: String) = compose.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.left

    @Test
    fun categoryShowsTheRoutesCollection() {
        launch(CategoryScreenDestination.buildRoute(CategoryScreenNavArgs(3L, "Love", true)).route)
        compose.waitUntil(10_000) { shown("Heart eyes") }
        assertTrue(shown("Love") && shown("PRO") && shown("Kiss"))
    }

    @Test
    fun processingSavesTheClipForAPhoto() {
        val photo = File(app.cacheDir, "face.png")
        // Writes a real 200×200 PNG so the processing screen gets a decodable photo.
        photo.outputStream().use { Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val args = ImageProcessingDestinationArguments(101L, 1L, 1, Uri.fromFile(photo), null, false)
        launch(ImageProcessingDestination.buildRoute(args).route)
        val clips = { runBlocking { app.component.database.get().getSavedClipDao().getAll() } }
        // Polls the DAO rather than the UI; the proof is a stored row for motion 101.
        compose.waitUntil(10_000) { clips().isNotEmpty() }
        assertEquals(listOf(101L), clips().map { it.motionId })
        compose.waitUntil(5_000) { !shown("Animating your photo…") }
        compose.onNodeWithContentDescription("close").performClick()
        compose.waitUntil(5_000) { shown("Trending") }
    }

    @Test
    fun onboardingSkipGoesHome() {
        launch(OnboardingScreenDestination.route)
        compose.waitUntil(10_000) { shown("Skip") }
        compose.onNodeWithText("Skip").performClick()
        compose.waitUntil(10_000) { shown("Trending") }
        assertTrue(ShadowLog.getLogs().any { it.msg.contains("onboarding_complete_success") && it.msg.contains("skipped") })
    }

    @Test
    fun slideDestinationsSlideAndTheOthersDoNot() {
        // With autoAdvance off, frames advance only when the test steps the clock, so positions
        // can be measured mid-transition.
        compose.mainClock.autoAdvance = false
        launch(ProfileScreenDestination.route)
        while (!shown("Sign out")) compose.mainClock.advanceTimeByFrame()
        compose.mainClock.advanceTimeBy(100)
        val moving = left("Sign out")
        compose.mainClock.advanceTimeBy(1_000)
        // 100 ms in, the text must sit more than 100 px right of where it rests a second later.
        assertTrue(moving > left("Sign out") + 100)

        launch(OnboardingScreenDestination.route)
        while (!shown("Skip")) compose.mainClock.advanceTimeByFrame()
        val first = left("Skip")
        compose.mainClock.advanceTimeBy(1_000)
        // Onboarding appears in place: its left edge is unchanged after another second.
        assertEquals(left("Skip"), first)
    }
}
