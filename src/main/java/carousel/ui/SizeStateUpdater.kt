/*
 * Stores a ScreenSize built from ti.b_2.W(coordinates) and coordinates.a() whenever sizeState
 * holds null; once a size is set, later calls leave it unchanged.
 */
package carousel.ui

class SizeStateUpdater(
    val sizeState: g1.j1_2<carousel.model.ScreenSize>,
) : (k2.o_2) -> Unit {
    override fun invoke(coordinates: k2.o_2) {
        if (sizeState.getValue() == null) {
            sizeState.setValue(carousel.model.ScreenSize(
                    ti.b_2.W(coordinates),
                    coordinates.a(),
                ))
        }
    }
}
