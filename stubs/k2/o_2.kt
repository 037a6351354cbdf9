// Stands for androidx.compose.ui.layout.LayoutCoordinates (compose ui): a real one with a()
// (size); a_2.b gives the adapter of a real one.
package k2

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize

interface o_2 : LayoutCoordinates {
    fun a(): IntSize = size

    private class Of(val coordinates: LayoutCoordinates) : o_2, LayoutCoordinates by coordinates

    object a_2 {
        fun b(coordinates: LayoutCoordinates): o_2 = coordinates as? o_2 ?: Of(coordinates)
    }
}
