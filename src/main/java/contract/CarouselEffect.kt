/*
 * One-shot carousel commands; the data cases carry the denied permission type or the processing
 * arguments.
 */
package contract

import carousel.PermissionType
import processing.ProcessingDestination

/**
 * One-off effects of CarouselViewModel, handled by the carousel screen.
 */
sealed class CarouselEffect {

    object HideGalleryTip : CarouselEffect()

    object OpenCamera : CarouselEffect()

    object OpenGallery : CarouselEffect()

    data class PermissionDenied(val type: PermissionType) : CarouselEffect()

    /**
     * A plain class, so no two OpenPaywall instances are ever equal.
     */
    class OpenPaywall : CarouselEffect()

    data class OpenProcessing(val args: ProcessingDestination.Args) : CarouselEffect()
}
