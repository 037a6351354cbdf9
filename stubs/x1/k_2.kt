// Stands for androidx.compose.ui.graphics.colorspace.WhitePoint (compose ui-graphics).
package x1

import androidx.compose.ui.graphics.colorspace.WhitePoint

class k_2(x: Float, y: Float) {
    val whitePoint = WhitePoint(x, y)
}
