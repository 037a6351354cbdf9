// Adapter for Compose's androidx.compose.ui.unit.Density.
package unit

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

class ScreenDensity(private val real: Density) {
    fun getDensity(): Float = real.density

    fun fontScale(): Float = real.fontScale

    fun dpToPx(dp: Float): Float = with(real) { dp.dp.toPx() }

    fun pxToDp(px: Float): Float = with(real) { px.toDp().value }
}
