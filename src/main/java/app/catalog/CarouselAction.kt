/*
 * Select and Preview carry the whole CarouselItem concerned; Idle is a singleton that carries
 * nothing.
 */
package app.catalog

/**
 * What the motion carousel reports about its items: the page that settled (Select), a tap on the
 * centred item (Preview), or nothing (Idle).
 */
sealed class CarouselAction {

    data class Select(val data: CatalogEntry.CarouselItem) : CarouselAction()

    data class Preview(val data: CatalogEntry.CarouselItem) : CarouselAction()

    object Idle : CarouselAction()
}
