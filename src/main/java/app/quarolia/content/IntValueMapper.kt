/*
 * Returns each Int unchanged, boxed as Any, for the gallery pager call.
 */
package app.quarolia.content

internal object IntValueMapper : (Int) -> Any {
    override fun invoke(value: Int): Any = value
}
