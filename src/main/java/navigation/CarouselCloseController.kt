/*
 * Closes the carousel by navigating up one step with the injected navigator.
 */
package navigation

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/** Leaves the carousel screen. */
class CarouselCloseController(private val navigator: DestinationsNavigator) {
    fun close() {
        navigator.navigateUp()
    }
}
