// Stands for androidx.compose.foundation.lazy.LazyListScope (compose foundation): a real one with
// a (items by count); a_2.b gives the adapter of a real one.
package u0

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

interface j0_2 : LazyListScope {
    fun a(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: ComposableLambda) =
        items(count, key, contentType) { index -> itemContent(this, index, currentComposer, 0) }

    private class Of(val scope: LazyListScope) : j0_2, LazyListScope by scope

    object a_2 {
        fun b(scope: LazyListScope): j0_2 = scope as? j0_2 ?: Of(scope)
    }
}
