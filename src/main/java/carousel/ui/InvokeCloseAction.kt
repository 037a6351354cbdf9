/*
 * Action that calls close() on the stored CarouselCloseController each time it is invoked.
 */
package carousel.ui

class InvokeCloseAction(
    val controller: navigation.CarouselCloseController,
) : () -> Unit {
    override fun invoke() {
        controller.close()
    }
}
