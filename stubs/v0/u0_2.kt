// Stands for rememberLazyGridState's initial-value lambda (compose foundation): a new
// LazyGridState at the given first visible item and its scroll offset.
package v0

import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlin.jvm.functions.Function0

class u0_2(
    private val firstVisibleItemIndex: Int,
    private val firstVisibleItemScrollOffset: Int
) : Function0<s0_2> {
    override fun invoke() = s0_2(LazyGridState(firstVisibleItemIndex, firstVisibleItemScrollOffset))
}
