/*
 * Records an element's root position and pixel size; top and bottom are its vertical edges, so y
 * 100 with height 50 gives 100 and 150.
 */
package carousel.model

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

/**
 * Where a laid-out element sits on the screen (its position in the root) and its size, in px.
 */
data class ScreenSize(val position: Offset, val size: IntSize) {
    val top: Float get() = position.y
    val bottom: Float get() = position.y + size.height
}
