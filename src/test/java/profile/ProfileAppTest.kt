/*
 * Starts the real MainActivity and moves through it by visible text: it waits for "Trending" on
 * the home screen, taps "Profile", then waits for the profile's content. One test switches tabs
 * and closes the profile; the other signs out. Analytics checks scan every captured log line for
 * the event name, with no tag filter.
 */
package profile

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import content.ContentSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLog
import revive.app.MainActivity

/** J9 through the running app: home opens the profile on favourites, a tab tap logs and shows saved clips, close goes back. */
@RunWith(AndroidJUnit4::class)
class ProfileAppTest {

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun profileTabsAndClose() {
        // The longer timeout covers the activity's cold start before home appears.
        compose.waitUntil(10_000) { shown("Trending") }
        compose.onNodeWithText("Profile").performClick()
        compose.waitUntil(5_000) { shown("Sign out") }
        compose.waitUntil(5_000) { shown("No favorites yet") }
        // It opens on favourites, so the events logged there carry that section.
        assertEquals(ContentSource.FAVORITES, compose.activity.analyticsLogger.session.contentSource)

        compose.onNodeWithText("Saved clips").performClick()
        compose.waitUntil(5_000) { shown("No saved clips yet") }
        assertTrue(ShadowLog.getLogs().any { it.msg.contains("profile_page_saved_clips_tap") })

        // The close button is found by its content description, as it has no text.
        compose.onNodeWithContentDescription("close").performClick()
        compose.waitUntil(5_000) { shown("Trending") }
    }

    @Test
    fun signOutLogsAndLeavesTheProfile() {
        compose.waitUntil(10_000) { shown("Trending") }
        compose.onNodeWithText("Profile").performClick()
        compose.waitUntil(5_000) { shown("Sign out") }

        compose.onNodeWithText("Sign out").performClick()
        // Both conditions are awaited together: the sign-out text gone and the home text shown
        // means the profile was left.
        compose.waitUntil(5_000) { !shown("Sign out") && shown("Trending") }
        assertTrue(ShadowLog.getLogs().any { it.msg.contains("profile_sign_out_tap") })
    }
}
