package voice

import android.Manifest
import android.app.Application
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import revive.app.MainActivity

/** J12 and J11 through the running app: home opens the picker, a pick opens recording, a take is processed. */
@RunWith(AndroidJUnit4::class)
class VoiceAppTest {

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Before
    fun grantMic() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.RECORD_AUDIO)
    }

    private fun waitForText(text: String, timeoutMs: Long = 10_000) =
        compose.waitUntil(timeoutMs) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    private fun openRecording() {
        waitForText("Voice-over")
        compose.onNodeWithText("Voice-over").performClick()
        waitForText("Choose a video")
        compose.onNodeWithText("Gallery").performClick()
        waitForText("Record a video")
        compose.onNodeWithText("Popular").performClick()
        waitForText("Talk show")
        compose.onNodeWithText("Talk show").performClick()
        waitForText("Record")
    }

    @Test
    fun pickerShowsBothPagesAndAPickOpensRecording() {
        openRecording()
        compose.onNodeWithText("Talk show").assertExists()
        compose.onNodeWithText("00:00 / 00:30").assertExists()
        // The granted permission's result clears the mic prompt on the shown state.
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Allow the microphone", substring = true)).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun recordingIsProcessedAndShared() {
        openRecording()
        compose.onNodeWithText("Record").performClick()
        waitForText("Stop")
        Thread.sleep(300)
        compose.onNodeWithText("Stop").performClick()
        waitForText("Done")
        compose.onNodeWithText("Done").performClick()
        waitForText("Record again", 20_000)
        compose.onNodeWithText("WhatsApp").performClick()
        compose.waitUntil(5_000) { ShadowToast.getTextOfLatestToast() == "WhatsApp is not installed" }
        assertEquals("WhatsApp is not installed", ShadowToast.getTextOfLatestToast())
    }
}
