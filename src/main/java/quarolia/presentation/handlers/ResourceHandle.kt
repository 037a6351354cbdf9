/*
 * A single-method interface, so a lambda can serve as the handle.
 */
package quarolia.presentation.handlers

// Something a screen holds while shown and releases when it leaves.
fun interface ResourceHandle {
    fun release()
}
