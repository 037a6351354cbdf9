/*
 * Runs the app from its launch activity under Robolectric and checks home's flows through the
 * rendered Compose tree. One test opens voice-over from home. The other animates a photo chosen
 * through the system picker and comes back to home. It then checks that the rate dialog appears
 * once, that its stars have equal widths and that Submit logs the rating with its source. Delayed
 * home work is flushed by advancing the main looper, and analytics are verified through ShadowLog.
 */
package home

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import revive.app.MainActivity

/** J2 through the running app: it starts on home, the catalog's collections show, voice-over opens its picker. */
@RunWith(AndroidJUnit4::class)
class HomeAppTest {

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun homeShowsCollectionsAndOpensVoiceover() {
        // Home counts as loaded once the catalog's "Trending" collection is on screen.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Trending")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("New motions every week").assertExists()

        compose.onNodeWithText("Voice-over").performClick()
        compose.waitForIdle()
        // waitForIdle comes first so that the click's analytics line has been written.
        assertTrue(ShadowLog.getLogs().any { it.msg.contains("voiceover_button_tap") })
        // The picker is taken as open once home's collections are gone.
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Trending")).fetchSemanticsNodes().isEmpty() }
    }

    /**
     * Back goes through the activity's dispatcher on the UI thread, the same path a system back
     * press takes.
     */
    private fun back() = compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }

    /** Home is shown again and its rate check (after a 500 ms pause) has run. */
    private fun homeEntered() {
        compose.waitUntil(10_000) { shown("New motions every week") && shown("Trending") }
        compose.waitForIdle()
        // Advancing the main looper by 600 ms covers the 500 ms pause before the rate check. The
        // idle waits let Compose settle before the pause and act on its result after.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        compose.waitForIdle()
    }

    /** J2's rate dialog: due once a photo is animated, shown once on home, Submit logs the rating. */
    @Test
    fun rateDialogShowsOnceAfterAPhotoIsAnimated() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Granted up front so the carousel opens without asking for gallery access.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // A real 200 by 200 PNG in the cache gives processing an image file it can open.
        val photo = File(app.cacheDir, "face.png")
        photo.outputStream().use { Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        homeEntered()
        // No rate dialog before any photo has been animated.
        assertFalse(shown("Enjoying Revive?"))

        // A photo picked in the carousel is animated; the result is closed and the way back leads home.
        compose.onAllNodesWithText("Trending")[0].performClick()
        compose.waitUntil(5_000) { !shown("New motions every week") }
        compose.onNodeWithText("Wink").performClick()
        compose.waitUntil(5_000) { shown("All photos") }
        compose.onNodeWithText("All photos").performSemanticsAction(SemanticsActions.OnClick) // below the fold
        compose.waitForIdle()
        // The picker's intent is answered with a file uri to that PNG.
        val started = shadowOf(compose.activity).nextStartedActivityForResult
        shadowOf(compose.activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // The result screen is ready once a lowercase "close" node exists; the carousel's own
        // button is "Close".
        compose.waitUntil(10_000) { compose.onAllNodes(hasContentDescription("close")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("close").performClick()
        compose.waitUntil(5_000) { shown("Choose a photo to animate") }
        compose.onNodeWithContentDescription("Close").performClick()
        compose.waitUntil(5_000) { !shown("Choose a photo to animate") }
        back()

        homeEntered()
        // Five stars are expected. The fifth, index 4, gives rating 5.
        val stars = compose.onAllNodesWithText("☆").fetchSemanticsNodes()
        stars.forEach { assertEquals(stars[0].size.width.toFloat(), it.size.width.toFloat(), 1f) } // none cut short
        compose.onAllNodesWithText("☆")[4].performClick()
        compose.onNodeWithText("Submit").performClick()
        compose.waitUntil(5_000) { !shown("Enjoying Revive?") }
        // single fails if Submit was logged zero times or more than once.
        val submit = ShadowLog.getLogs().map { it.msg }.single { it.contains("rate_app_submit_tap") }
        assertTrue(submit.contains("rating=5") && submit.contains("popup_source=home"))

        // A second trip away and back home must not bring the dialog back.
        compose.onAllNodesWithText("Trending")[0].performClick()
        compose.waitUntil(5_000) { !shown("New motions every week") }
        back()
        homeEntered()
        assertFalse(shown("Enjoying Revive?"))
    }
}
