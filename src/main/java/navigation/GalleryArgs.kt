package navigation

/** What ShowGallery was opened with. */
data class GalleryArgs(val route: GalleryRoute)
