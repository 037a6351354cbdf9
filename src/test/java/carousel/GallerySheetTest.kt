/*
 * Renders the photo sheet on its own, with empty photo lists and real permission states. It checks
 * that the sheet can still expand when the screen size arrives only after the first layout. The
 * size lives in a mutableStateOf read during composition, so setting it recomposes the sheet. The
 * swipe is made only once that recomposition is idle.
 */
package carousel

import android.Manifest
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.compose.ui.unit.IntSize
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.gallery.ShowGallery
import carousel.model.ScreenSize
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.accompanist.permissions.rememberPermissionState
import navigation.GalleryArgs
import navigation.GalleryRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import snackbar.AppSnackbarHostState

/** J4's photo sheet: a swipe up expands it, with the screen's size known only after the title was measured. */
@OptIn(ExperimentalPermissionsApi::class)
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h1600dp")
class GallerySheetTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun sheetExpandsWhenTheScreenSizeComesAfterTheTitle() {
        // Starts null, so the sheet is laid out and measured before it knows the screen's size.
        var screenSize by mutableStateOf<ScreenSize?>(null)
        compose.setContent {
            BoxWithConstraints {
                ShowGallery(
                    emptyList(), emptyList(), emptyList(), screenSize, GalleryArgs(GalleryRoute.Carousel(0)), null,
                    remember { AppSnackbarHostState() },
                    rememberPermissionState(Manifest.permission.CAMERA),
                    rememberMultiplePermissionsState(listOf(Manifest.permission.READ_MEDIA_IMAGES)),
                ) {}
            }
        }
        val title = compose.onNodeWithText("Choose a photo to animate")
        // Collapsed, the title sits more than 100 px below the top.
        assertTrue(title.fetchSemanticsNode().positionInRoot.y > 100f)

        // A 400 by 100 size at the origin, given only after the first layout.
        screenSize = ScreenSize(Offset.Zero, IntSize(400, 100))
        compose.waitForIdle()
        // Drags up from the title to y = -400, past the top of the root.
        title.performTouchInput { swipeUp(endY = -400f) }
        compose.waitForIdle()
        // Expanded: the title sits at the top of the screen.
        assertEquals(0f, title.fetchSemanticsNode().positionInRoot.y, 1f)
    }
}
