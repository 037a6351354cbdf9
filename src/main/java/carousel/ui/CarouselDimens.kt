/*
 * Fixed spacing and size of the carousel's close button.
 */
package carousel.ui

/** The carousel screen's sizes, in dp. */
object CarouselDimens {
    const val closeButtonPadding = 16f
    const val closeButtonSize = 40f
}
