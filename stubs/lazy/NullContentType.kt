// Adapter for Compose's default contentType of LazyListScope.items: { null }.
package lazy

object NullContentType : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
