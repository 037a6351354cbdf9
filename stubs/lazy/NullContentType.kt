// Adapter for Compose's default contentType of LazyListScope.items: { null }.
package lazy

import functions.Func1

object NullContentType : Func1<Int, Any?> {
    override fun invoke(index: Int): Any? = null
}
