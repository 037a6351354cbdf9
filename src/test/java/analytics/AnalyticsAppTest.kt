/*
 * Launches MainActivity under Robolectric, taps Profile and then Saved clips, and waits for the
 * event to appear among the lines ShadowLog captured under the Analytics tag. The final check pins
 * the whole line shape, session id included.
 */
package analytics

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLog
import revive.app.MainActivity

/** J15 through the running app: a profile tab tap reaches the analytics stand-in as one Logcat line with the session id. */
@RunWith(AndroidJUnit4::class)
class AnalyticsAppTest {

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Read again on every call, so each waitUntil poll sees lines logged since the last one.
     */
    private fun events() = ShadowLog.getLogsForTag("Analytics").map { it.msg }

    @Test
    fun profileTabTapReachesTheStandInWithTheSession() {
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Profile")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Profile").performClick()
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Saved clips")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Saved clips").performClick()
        compose.waitUntil(5_000) { events().any { it.contains("event=profile_page_saved_clips_tap") } }
        val line = events().first { it.contains("event=profile_page_saved_clips_tap") }
        // The regex accepts exactly 36 lowercase hex digits and hyphens, as a UUID prints. The
        // line itself serves as the failure message.
        assertTrue(line, Regex("""primary event=profile_page_saved_clips_tap params=\{session_id=[0-9a-f-]{36}}""").matches(line))
    }
}
