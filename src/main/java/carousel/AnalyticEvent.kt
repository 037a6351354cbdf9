/*
 * Defines the carousel's analytics events; each carries the motion it concerns in the shared
 * motion property, and only Scroll adds more, its direction. They go to the view model wrapped in
 * CarouselEvent.AnalyticsWrapper.
 */
package carousel

import app.catalog.CatalogEntry.CarouselItem
import pager.ScrollDirection

/**
 * The carousel's analytics events, each about one motion.
 */
sealed class AnalyticEvent(val motion: CarouselItem) {

    class Scroll(motion: CarouselItem, val direction: ScrollDirection) : AnalyticEvent(motion)

    class CameraClicked(motion: CarouselItem) : AnalyticEvent(motion)

    class GalleryContentClicked(motion: CarouselItem) : AnalyticEvent(motion)

    class PlayClicked(motion: CarouselItem) : AnalyticEvent(motion)

    class DefaultGalleryOpened(motion: CarouselItem) : AnalyticEvent(motion)

    class UserGalleryClosed(motion: CarouselItem) : AnalyticEvent(motion)
}
