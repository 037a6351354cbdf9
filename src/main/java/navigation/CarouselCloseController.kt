package navigation

/** Leaves the carousel screen. */
class CarouselCloseController(private val navigator: Navigator) {
    fun close() {
        navigator.navigateUp()
    }
}
