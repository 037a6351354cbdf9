/*
 * Models the carousel screen's three states; every ContentState field has a default, so
 * ContentState() means no motions, nothing selected, no photo and no photos to pick from.
 */
package carousel.state

import android.net.Uri
import app.catalog.CatalogEntry

/**
 * The carousel screen's state: loading, the motions of a collection with the picked photo and the
 * photos to pick from (recently used ones and the device's gallery), or the error that stopped it.
 */
sealed class CarouselUiState {

    object LoadingState : CarouselUiState()

    data class ContentState(
        val items: List<CatalogEntry.CarouselItem> = emptyList(),
        val selectedId: Long? = null,
        val photoUri: Uri? = null,
        val recentPhotos: List<Uri> = emptyList(),
        val uris: List<Uri> = emptyList(),
    ) : CarouselUiState()

    data class ErrorState(val error: Throwable) : CarouselUiState()
}
