/*
 * Draws the carousel's gallery inside the caller's box scope by handing its inputs to ShowGallery.
 * The motions, recent photos, device uris, screen size, saved value, permission states and the
 * sheet's snackbar host pass through unchanged. User actions return through onEvent. From
 * displayParams only the strategy's index is read, and it becomes the carousel route's starting
 * position.
 */
package carousel.content

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.catalog.CatalogEntry
import app.gallery.ShowGallery
import carousel.DisplayParams
import carousel.model.ScreenSize
import carousel.state.CarouselEvent
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.PermissionState
import navigation.GalleryArgs
import navigation.GalleryRoute
import picker.PickerSheetState

/**
 * The carousel's content state in compiled form: the motions opened on the strategy's index, with
 * the selected one, the recent photos (photos) and the device's gallery (uris) below.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun CarouselPager(
    boxScope: t0.q_2,
    uris: List<Uri>,
    photos: List<Uri>,
    items: List<CatalogEntry.CarouselItem>,
    screenSize: ScreenSize?,
    displayParams: DisplayParams,
    saved: Long?,
    bottomSheetState: PickerSheetState,
    cameraPermission: PermissionState,
    storagePermission: MultiplePermissionsState,
    onEvent: (CarouselEvent) -> Unit,
    composer: g1.g_2,
    changed: Int,
    defaults: Int,
) {
    // The lambda captures every parameter, so the gallery sees exactly what the caller passed,
    // with nothing remembered here.
    val content: @Composable () -> Unit = {
        boxScope.ShowGallery(
            uris,
            photos,
            items,
            screenSize,
            GalleryArgs(GalleryRoute.Carousel(displayParams.strategy.index)),
            saved,
            bottomSheetState.snackbarHostState,
            cameraPermission,
            storagePermission,
            onEvent,
        )
    }
    (content as (Composer, Int) -> Unit)(composer, 0)
}
