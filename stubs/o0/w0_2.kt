// Stands for slideInHorizontally's offset lambda (compose animation): the full size to the
// horizontal start offset the given function computes from the full width.
package o0

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

class w0_2(private val initialOffsetX: (Int) -> Int) : (IntSize) -> IntOffset {
    override fun invoke(fullSize: IntSize) = IntOffset(initialOffsetX(fullSize.width), 0)
}
