/*
 * Defines every message the carousel screen sends to its view model: actions on motions, photos
 * and the gallery, permission answers, analytics and errors. Most are data classes, so equal
 * payloads compare equal; ShowItemEvent is a plain class compared by identity, and the object
 * events are singletons.
 */
package carousel.state

import android.net.Uri
import app.catalog.CatalogEntry.CarouselItem
import carousel.AnalyticEvent
import carousel.DisplayStrategy
import carousel.PermissionType
import carousel.PhotoSource

/**
 * What the carousel screen sends to CarouselViewModel.
 */
sealed class CarouselEvent {

    /** Shows the collection the strategy names, with its item at index selected. */
    class ShowItemEvent(val initialItem: DisplayStrategy) : CarouselEvent() {
        /**
         * Both read through to the strategy on each access, so they always agree with it.
         */
        val collectionId: Long get() = initialItem.collectionId
        val index: Int get() = initialItem.index
    }

    data class ResetGalleryScroll(val collectionId: Long, val index: Int) : CarouselEvent()

    data class MotionAnalyticsEvent(val item: CarouselItem) : CarouselEvent()

    data class MotionFocused(val item: CarouselItem) : CarouselEvent()

    data class ToggleFavouriteEvent(val item: CarouselItem) : CarouselEvent()

    data class AnalyticsWrapper(val analytic: AnalyticEvent) : CarouselEvent()

    object SearchFocused : CarouselEvent()

    /**
     * uri is null when the camera or the system picker returned no photo.
     */
    data class PhotoSelected(val uri: Uri?, val source: PhotoSource) : CarouselEvent()

    data class OpenProcessing(val enabled: Boolean) : CarouselEvent()

    data class CameraClicked(val isPermissionGranted: Boolean) : CarouselEvent()

    object OpenGallery : CarouselEvent()

    object ClearGalleryTip : CarouselEvent()

    data class PermissionResult(val type: PermissionType, val granted: Boolean) : CarouselEvent()

    data class ErrorEvent(val error: Throwable) : CarouselEvent()
}
