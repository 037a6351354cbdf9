/*
 * Adapter that forwards each CarouselEvent to model.sendEvent; CarouselContent hands it to
 * CarouselPager as the event callback.
 */
package carousel.ui

class SendEventFunction(
    val model: revive.app.feature.carousel.presentation.CarouselViewModel,
) : (carousel.state.CarouselEvent) -> Unit {
    override fun invoke(carouselEvent: carousel.state.CarouselEvent) {
        model.sendEvent(carouselEvent)
    }
}
