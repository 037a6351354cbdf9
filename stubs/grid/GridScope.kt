// Adapter for Compose's androidx.compose.foundation.lazy.grid.LazyGridScope.
package grid

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import ui.ContentLambda

class GridScope(private val scope: LazyGridScope) {
    fun item(key: Any?, span: (LazyGridItemSpanScope.() -> GridItemSpan)?, contentType: Any?, content: ContentLambda) =
        scope.item(key, span, contentType, content.content<@Composable LazyGridItemScope.() -> Unit>())

    fun items(
        count: Int,
        key: ((Int) -> Any)?,
        span: (LazyGridItemSpanScope.(Int) -> GridItemSpan)?,
        contentType: (Int) -> Any?,
        content: ContentLambda,
    ) = scope.items(count, key, span, contentType, content.content<@Composable LazyGridItemScope.(Int) -> Unit>())
}
