package quarolia.presentation.handlers

// Removes the listener and pauses the player when the effect leaves the composition.
class PlayerListenerDisposable(
    val player: com.google.android.exoplayer2.j_2,
    val listener: PlayerEventListener
) : g1.r0_2 {
    /**
     * The listener is removed first, so events raised by the pause no longer reach it.
     */
    override fun a() {
        player.i(listener)
        player.pause()
    }
}
