// Adapter for Compose's androidx.compose.foundation.lazy.LazyListScope.
package lazy

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import ui.ContentLambda

class ListScope(private val scope: LazyListScope) {
    fun item(key: Any?, contentType: Any?, content: ContentLambda) =
        scope.item(key, contentType, content.content<@Composable LazyItemScope.() -> Unit>())

    fun items(count: Int, key: ((Int) -> Any)?, contentType: ((Int) -> Any?)?, content: ContentLambda) =
        scope.items(count, key, contentType ?: NullContentType, content.content<@Composable LazyItemScope.(Int) -> Unit>())
}
