/*
 * Wraps a no-argument action; invoke only calls it and returns nothing.
 */
package app.quarolia.content

internal class UnitActionWrapper(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
