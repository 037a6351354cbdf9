/*
 * Holds the gallery screen's click and layout callbacks as small function objects. Each one turns
 * a user action into a CarouselEvent for onEvent, and some also ask the system for permissions.
 */
package app.gallery

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import carousel.PermissionType
import carousel.PhotoSource
import carousel.model.ScreenSize
import carousel.state.CarouselEvent
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted

/** The rationale's grant button: asks for the permission again. */
@OptIn(ExperimentalPermissionsApi::class)
class RationaleGrantClick(
    private val permission: MultiplePermissionsState,
    private val onEvent: (CarouselEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        permission.launchMultiplePermissionRequest()
    }
}

/**
 * The rationale's other button: the user keeps the gallery closed, which is reported as a denial;
 * the screen then offers the app's settings.
 */
class OpenSettingsClick(private val onEvent: (CarouselEvent) -> Unit) : () -> Unit {
    override fun invoke() {
        onEvent(CarouselEvent.PermissionResult(PermissionType.GALLERY, false))
    }
}

class RecentPhotoClick(private val onEvent: (CarouselEvent) -> Unit) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        // RECENT_PHOTOS marks a pick from the recent row; GalleryPhotoClick sends the same event
        // with PHOTOS.
        onEvent(CarouselEvent.PhotoSelected(uri, PhotoSource.RECENT_PHOTOS))
    }
}

class GalleryPhotoClick(private val onEvent: (CarouselEvent) -> Unit) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        onEvent(CarouselEvent.PhotoSelected(uri, PhotoSource.PHOTOS))
    }
}

/** The camera tile: reports the click, and asks for the camera permission when it is missing. */
@OptIn(ExperimentalPermissionsApi::class)
class CameraClick(
    private val permission: PermissionState,
    private val onEvent: (CarouselEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Read before any request, so the event carries the status at the moment of the click even
        // when a request follows.
        val granted = permission.status.isGranted
        onEvent(CarouselEvent.CameraClicked(granted))
        if (!granted) permission.launchPermissionRequest()
    }
}

/** Opens the system picker. */
class BrowseClick(private val onEvent: (CarouselEvent) -> Unit) : () -> Unit {
    override fun invoke() {
        // Only reports the event; opening the picker is left to whoever handles OpenGallery.
        onEvent(CarouselEvent.OpenGallery)
    }
}

/**
 * Stores where the element was first laid out. Only once: the gallery's height is computed from
 * it, and recording the resized gallery again would resize it without end.
 */
class LayoutRecorder(private val layout: MutableState<ScreenSize?>) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // The null check is the only guard, so setting the state back to null lets the next layout
        // be recorded again.
        if (layout.value == null) {
            // The position is relative to the root, and the size is the element's size in pixels.
            layout.value = ScreenSize(coordinates.positionInRoot(), coordinates.size)
        }
    }
}
