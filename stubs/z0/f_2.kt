// Stands for androidx.compose.foundation.shape.RoundedCornerShapeKt (compose foundation): a
// RoundedCornerShape(percent), c RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart) in
// dp with a default mask (a set bit keeps that corner at 0).
package z0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object f_2 {
    fun a(percent: Int) = RoundedCornerShape(percent)

    fun c(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float, mask: Int) = RoundedCornerShape(
        topStart = if (mask and 1 != 0) 0.dp else topStart.dp,
        topEnd = if (mask and 2 != 0) 0.dp else topEnd.dp,
        bottomEnd = if (mask and 4 != 0) 0.dp else bottomEnd.dp,
        bottomStart = if (mask and 8 != 0) 0.dp else bottomStart.dp
    )
}
