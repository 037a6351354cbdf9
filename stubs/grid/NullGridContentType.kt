// Adapter for Compose's default contentType of LazyGridScope.items: { null }.
package grid

object NullGridContentType : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
