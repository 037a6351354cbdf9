// Adapter for Compose's default contentType of LazyGridScope.items: { null }.
package grid

import functions.Func1

object NullGridContentType : Func1<Int, Any?> {
    override fun invoke(index: Int): Any? = null
}
