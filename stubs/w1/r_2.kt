// Stands for androidx.compose.ui.graphics.Color (compose ui-graphics): d Color.White. a reads a
// color given either as Color or as its packed Long.
package w1

import androidx.compose.ui.graphics.Color

object r_2 {
    val d = Color.White

    internal fun a(color: Any?): Color = when (color) {
        is Color -> color
        is Long -> Color(color.toULong())
        else -> Color.Unspecified
    }
}
