package app.catalog

import catalog.Motion

/**
 * An entry of the catalog as the app shows it.
 */
sealed interface CatalogEntry {

    /**
     * A motion of a collection in the carousel. elements are the faces (actors) the motion
     * animates; isSelected marks the item the carousel opened on, isPlaying the one whose video
     * plays.
     */
    data class CarouselItem(
        val id: Long,
        val collectionId: Long,
        val videoId: String,
        val title: String,
        val description: String,
        val previewUrl: String,
        val videoUrl: String,
        val elements: List<String>,
        val isPro: Boolean = false,
        val isNew: Boolean = false,
        val isFavourite: Boolean = false,
        val isSelected: Boolean = false,
        val isPlaying: Boolean = false,
    ) : CatalogEntry {

        /** The analytics view of this motion; its video id is the content hash. */
        fun toAnalytics(): Motion = Motion(id, title, videoId, isPro, isNew)
    }
}
