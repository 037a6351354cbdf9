// Stands for androidx.compose.foundation.lazy.grid.LazyGridScope.DefaultImpls (compose
// foundation): c item with the default span and content type.
package a0

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import v0.l0_2

object i_2 {
    @Suppress("UNUSED_PARAMETER")
    fun c(scope: l0_2, key: Any?, content: ComposableLambda, mask: Int) =
        scope.item(key = key) { content(this, currentComposer, 0) }
}
