// Stands for androidx.compose.foundation.lazy.grid.LazyGridScope (compose foundation): a real one
// with a (items by count); a_2.b gives the adapter of a real one.
@file:Suppress("SEALED_INHERITOR_IN_DIFFERENT_PACKAGE", "SEALED_INHERITOR_IN_DIFFERENT_MODULE")

package v0

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

interface l0_2 : LazyGridScope {
    fun a(
        count: Int,
        key: ((Int) -> Any)?,
        span: (LazyGridItemSpanScope.(Int) -> GridItemSpan)?,
        contentType: (Int) -> Any?,
        itemContent: ComposableLambda
    ) = items(count, key, span, contentType) { index -> itemContent(this, index, currentComposer, 0) }

    private class Of(val scope: LazyGridScope) : l0_2, LazyGridScope by scope

    object a_2 {
        fun b(scope: LazyGridScope): l0_2 = scope as? l0_2 ?: Of(scope)
    }
}
