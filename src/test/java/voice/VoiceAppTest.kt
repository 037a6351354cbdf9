/*
 * Runs the real MainActivity under a Compose test rule and drives it only through visible texts
 * and clicks. openRecording walks from home to the recording screen, and recordAndProcess adds a
 * take and its processing; each test then checks one outcome. The microphone permission is granted
 * before every test, so recording meets no system prompt. In the save test, FileMediaStore is
 * registered under the MediaStore authority, so the app's export lands in a cache file the test
 * can read back. Every wait is a condition on the semantics tree, because screens compose after a
 * click rather than during it.
 */
package voice

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import revive.app.MainActivity
import java.io.File

/** J12 and J11 through the running app: home opens the picker, a pick opens recording, a take is processed. */
@RunWith(AndroidJUnit4::class)
class VoiceAppTest {

    /**
     * The rule launches MainActivity before each test and gives the tests both the activity and
     * the composition.
     */
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Before
    fun grantMic() {
        // Granting on the application's shadow makes permission checks pass at once.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.RECORD_AUDIO)
    }

    /**
     * hasText without substring matches only nodes whose whole text equals the argument, so
     * "Record" and "Record again" are told apart. The wait throws once timeoutMs has passed, 10 s
     * by default.
     */
    private fun waitForText(text: String, timeoutMs: Long = 10_000) =
        compose.waitUntil(timeoutMs) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    private fun openRecording() {
        // Each click is preceded by a wait for the text it clicks. onNodeWithText fails at once
        // when the node is not composed yet.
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

    private fun recordAndProcess() {
        openRecording()
        compose.onNodeWithText("Record").performClick()
        waitForText("Stop")
        // The sleep lets wall-clock time pass between Record and Stop; without it, Stop would be
        // pressed as soon as it appears.
        Thread.sleep(300)
        compose.onNodeWithText("Stop").performClick()
        waitForText("Done")
        compose.onNodeWithText("Done").performClick()
        // Processing runs after Done, so the wait for the next screen gets 20 s instead of the
        // default.
        waitForText("Record again", 20_000)
    }

    /** The device's MediaStore: an inserted row is a file that the provider opens. */
    class FileMediaStore : ContentProvider() {
        /**
         * This is lazy because a provider's context is null until Robolectric attaches it; reading
         * file earlier would make requireNotNull throw.
         */
        val file by lazy { File(requireNotNull(context).cacheDir, "media_store_row") }
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, 1)
        /**
         * parseMode turns the app's mode string into flags. For example, "w" becomes write-only
         * with create and truncate, so a second write replaces the first.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) = null
        override fun getType(uri: Uri) = "audio/wav"
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun recordingIsSavedToTheDevice() {
        // setupContentProvider creates the provider and registers it for MediaStore.AUTHORITY, so
        // the app's MediaStore calls reach this instance.
        val store = Robolectric.setupContentProvider(FileMediaStore::class.java, MediaStore.AUTHORITY)
        recordAndProcess()
        // The processed take is the only file whose name starts with voiceover_ in the
        // voiceover_server cache folder. single() fails when there are none or several, and !!
        // fails when the folder does not exist.
        val take = File(compose.activity.cacheDir, "voiceover_server").listFiles { f -> f.name.startsWith("voiceover_") }!!.single()
        compose.onNodeWithText("Save").performClick()
        // Equal lengths mean the whole take has been copied. The short sleep and waitForIdle then
        // let the save's remaining UI work settle before the error text is checked.
        compose.waitUntil(10_000) { store.file.length() == take.length() }
        Thread.sleep(200)
        compose.waitForIdle()
        // A WAV file begins with the four ASCII bytes RIFF.
        assertEquals("RIFF", store.file.inputStream().use { String(it.readNBytes(4)) })
        assertTrue(compose.onAllNodes(hasText("Something went wrong")).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun recordingIsProcessedAndShared() {
        recordAndProcess()
        compose.onNodeWithText("WhatsApp").performClick()
        // Robolectric's package manager has no WhatsApp installed, so sharing to it ends in this
        // toast.
        compose.waitUntil(5_000) { ShadowToast.getTextOfLatestToast() == "WhatsApp is not installed" }
        assertEquals("WhatsApp is not installed", ShadowToast.getTextOfLatestToast())
    }
}
