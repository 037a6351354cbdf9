package home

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

/** J2 through the running app: it starts on home, the catalog's collections show, voice-over opens its picker. */
@RunWith(AndroidJUnit4::class)
class HomeAppTest {

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun homeShowsCollectionsAndOpensVoiceover() {
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Trending")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("New motions every week").assertExists()

        compose.onNodeWithText("Voice-over").performClick()
        compose.waitForIdle()
        assertTrue(ShadowLog.getLogs().any { it.msg.contains("voiceover_button_tap") })
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Trending")).fetchSemanticsNodes().isEmpty() }
    }
}
