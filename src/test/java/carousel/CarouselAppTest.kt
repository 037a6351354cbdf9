/*
 * Drives the whole app under Robolectric through its Compose semantics tree, from home's
 * collection list into the carousel and back out. The first test registers a content provider
 * under the media authority so the gallery has rows to show. It then walks the permission flow by
 * replaying the activity's recorded permission request with a grant. The system picker is
 * completed by answering the recorded intent with a result. Checks read visible text, content
 * descriptions, analytics lines captured by ShadowLog and the recent-photo rows in the database,
 * and every step waits on the UI because loading and navigation run asynchronously.
 */
package carousel

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import revive.app.MainActivity
import revive.app.db.ReviveDatabase

/**
 * J4 through the running app: a motion of a category opens the carousel on it; the gallery asks
 * for its permission (the rationale, a denial logged, then a grant), shows the device's images,
 * a gallery photo opens the paywall for a non-premium user, a photo from the system picker is
 * stored as recent and opens image processing, and the close button leaves.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h1600dp")
class CarouselAppTest {

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Application context, used to grant permissions on the shadow application and to open the
     * database.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * True when at least one node carries the text. fetchSemanticsNodes gives an empty list on
     * zero matches instead of failing, so it works inside waitUntil polling, where assertExists
     * would fail on the first try.
     */
    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /**
     * Analytics are checked through logcat: an event counts as logged when any captured message
     * contains its name.
     */
    private fun logged(event: String) = ShadowLog.getLogs().any { it.msg.contains(event) }

    /** The device's MediaStore: two images. */
    class FakeMediaStore : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every query answers the same two image ids, 7 and 8, whatever the uri, projection or
         * selection. That is why the granted gallery later holds exactly two "Photo" nodes.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Images.Media._ID)).apply { addRow(arrayOf(7L)); addRow(arrayOf(8L)) }
        /**
         * An insert reports success by appending id 9 to the given uri; no row is kept, so later
         * queries still give only 7 and 8.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, 9)
        override fun getType(uri: Uri): String = "image/jpeg"
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun carouselPicksAPhotoAndOpensProcessing() {
        // Registered before the first wait so that the gallery's first MediaStore query already
        // reaches this provider.
        Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        compose.waitUntil(10_000) { shown("Trending") }
        // Several nodes can show "Trending"; the first one is clicked.
        compose.onAllNodesWithText("Trending")[0].performClick()
        compose.waitUntil(5_000) { shown("Wink") }
        compose.onNodeWithText("Wink").performClick()

        // The carousel opens on Wink, its description below.
        compose.waitUntil(5_000) { shown("Choose a photo to animate") && shown("Wink") }
        compose.onNodeWithText("Swipe up to pick one of your photos").assertExists()

        // No gallery permission yet: the rationale; going on without it is logged.
        compose.onNodeWithText("Allow access to your photos to pick one to animate").assertExists()
        compose.onNodeWithText("Not now").performClick()
        compose.waitUntil(5_000) { logged("gallery_permission_popup_tapped") }

        // Granting it shows the device's images.
        compose.onNodeWithText("Allow access").performClick()
        val activity = compose.activity
        // Robolectric keeps the last permission request the activity made. Its request code and
        // permission list are replayed below, so the result matches what the screen asked for.
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.READ_MEDIA_IMAGES))
        // Granting on the shadow application changes what permission checks answer but does not
        // call back into the screen; the result is delivered next.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // The callback runs on the UI thread, as it would when the system dialog returns.
        compose.runOnUiThread {
            @Suppress("DEPRECATION")
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        }
        // Two nodes, one per id from the provider.
        compose.waitUntil(5_000) { compose.onAllNodesWithContentDescription("Photo").fetchSemanticsNodes().size == 2 }

        // A gallery photo needs premium: the paywall opens.
        compose.onAllNodesWithContentDescription("Photo")[0].performClick()
        // The carousel title going away is taken as the paywall having opened over it; back then
        // returns to the carousel.
        compose.waitUntil(5_000) { !shown("Choose a photo to animate") }
        compose.runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitUntil(5_000) { shown("Choose a photo to animate") }

        // The system picker is a host app: it answers with the photo the user picked.
        compose.onNodeWithText("All photos").performClick()
        compose.waitForIdle()
        // The picker itself never runs: the intent the app started for a result is captured here
        // and answered directly.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.action)
        // The answered uri points at id 8, one of the rows the provider reports.
        val picked = Uri.parse("content://media/external/images/media/8")
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(picked))
        compose.waitUntil(5_000) { shown("Animating your photo…") }
        assertTrue(logged("user_gallery_content_tap"))
        // runBlocking because the DAO call suspends. The picked uri must be the only recent entry,
        // stored as its string form.
        val recent = runBlocking { ReviveDatabase.get(app).getRecentlyUsedPhotoDao().getAll() }
        assertEquals(listOf(picked.toString()), recent.map { it.originalUri })
    }

    @Test
    fun closeButtonLeaves() {
        // This test only needs the catalog, so no provider is registered and no permission is
        // touched.
        compose.waitUntil(10_000) { shown("Trending") }
        compose.onAllNodesWithText("Trending")[0].performClick()
        compose.waitUntil(5_000) { shown("Smile") }
        compose.onNodeWithText("Smile").performClick()
        compose.waitUntil(5_000) { shown("Choose a photo to animate") }
        compose.onNodeWithContentDescription("Close").performClick()
        // Leaving is judged by the carousel title being gone.
        compose.waitUntil(5_000) { !shown("Choose a photo to animate") }
    }
}
