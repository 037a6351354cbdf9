/*
 * Composes SavedClipsScreen over a SavedClipsViewModel reading the saved_clip table through a
 * SavedClipRepository on the app's database, and records navigation in a RecordingNavigator. Each
 * test empties the table itself before show composes the screen. One test checks that the empty
 * state's Explore button leads home; the other seeds a clip with motion fields and one without and
 * checks that only the first navigates.
 */
package profile

import android.content.Context
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import catalogserver.CatalogServer
import clips.SavedClipEntity
import collection.CollectionRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import revive.app.db.ReviveDatabase
import revive.app.feature.profile.clips.data.SavedClipRepository
import revive.app.feature.profile.clips.presentation.SavedClipsViewModel
import ys.SavedClipsScreen

/** J10: the saved-clips screen over the saved_clip table: empty vs content, a clip with and without motion. */
@RunWith(AndroidJUnit4::class)
class SavedClipsScreenTest {

    @get:Rule
    val compose = createComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val database = ReviveDatabase.get(context)
    private val navigator = RecordingNavigator()

    private fun show() {
        val model = SavedClipsViewModel(SavedClipRepository(database))
        compose.setContent { SavedClipsScreen(navigator, model) }
    }

    @Test
    fun emptyStateExploresHome() {
        runBlocking { database.getSavedClipDao().getAll().forEach { database.getSavedClipDao().delete(it) } }
        show()
        compose.waitUntil(5000) { compose.onAllNodesWithTextCount("No saved clips yet") > 0 }
        compose.onNodeWithText("Explore").performClick()
        compose.waitForIdle()
        // Explore navigates to the home route with its onboarding flag set to false, and nothing
        // else is recorded.
        assertEquals(listOf("home_screen?isFromOnboarding=false"), navigator.routes)
    }

    @Test
    fun clipsShowAndOnlyAClipWithMotionOpensTheResult() {
        runBlocking {
            // The catalog is loaded into the database before seeding; the clip with motion fields
            // is then shown under the text "Smile", which the wait below relies on.
            CollectionRepository(CatalogServer(context), database).refresh()
            val clips = database.getSavedClipDao()
            clips.getAll().forEach { clips.delete(it) }
            // The id is null so the database assigns it; the first clip carries motion fields, the
            // second has them all null.
            clips.insert(SavedClipEntity(null, "file:///clips/a.mp4", 640, 480, 1L, 101L, 1_000L, "m101"))
            clips.insert(SavedClipEntity(null, "file:///clips/b.mp4", 640, 480, null, null, 2_000L, null))
        }
        show()
        compose.waitUntil(5000) { compose.onAllNodesWithTextCount("Smile") > 0 }

        compose.onNodeWithText("Smile").performClick()
        compose.waitForIdle()
        assertEquals(1, navigator.routes.size)
        assertTrue(navigator.routes.single().startsWith("result_screen/"))

        val withoutMotion = runBlocking { database.getSavedClipDao().getAll().first { it.motionVideoId == null } }
        // The clip without motion is reached by its generated id, shown as "#<id>"; tapping it
        // leaves the route count at one.
        compose.onNodeWithText("#${withoutMotion.id}").performClick()
        compose.waitForIdle()
        assertEquals(1, navigator.routes.size)
    }

    /**
     * Counts matches instead of asserting, so a wait can poll it while nothing has appeared yet.
     */
    private fun androidx.compose.ui.test.junit4.ComposeContentTestRule.onAllNodesWithTextCount(text: String) =
        onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().size
}
