package quarolia.presentation.handlers

// Releases the handle when the effect leaves the composition.
class ListenerDisposable(val listener: ResourceHandle) : g1.r0_2 {
    /**
     * Only the handle is released here. Nothing else is cleaned up.
     */
    override fun a() {
        listener.release()
    }
}
