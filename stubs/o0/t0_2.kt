// Stands for slideOutHorizontally's offset lambda (compose animation): the full size to the
// horizontal end offset the given function computes from the full width.
package o0

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

class t0_2(private val targetOffsetX: (Int) -> Int) : (IntSize) -> IntOffset {
    override fun invoke(fullSize: IntSize) = IntOffset(targetOffsetX(fullSize.width), 0)
}
