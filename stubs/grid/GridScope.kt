// Adapter for Compose's androidx.compose.foundation.lazy.grid.LazyGridScope.
package grid

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import functions.Func1
import functions.Func2
import ui.ContentLambda

class GridScope(private val scope: LazyGridScope) {
    fun item(key: Any?, span: Func1<LazyGridItemSpanScope, GridItemSpan>?, contentType: Any?, content: ContentLambda) =
        scope.item(key, span, contentType, content.content<@Composable LazyGridItemScope.() -> Unit>())

    fun items(
        count: Int,
        key: Func1<Int, Any>?,
        span: Func2<LazyGridItemSpanScope, Int, GridItemSpan>?,
        contentType: Func1<Int, Any?>,
        content: ContentLambda,
    ) = scope.items(count, key, span, contentType, content.content<@Composable LazyGridItemScope.(Int) -> Unit>())
}
