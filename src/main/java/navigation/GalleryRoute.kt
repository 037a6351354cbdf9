/*
 * Its only route, Carousel, carries the index of the opened motion.
 */
package navigation

/** Where the gallery was opened from: the carousel, on the motion at index. */
sealed class GalleryRoute {
    data class Carousel(val index: Int) : GalleryRoute()
}
