package quarolia.presentation.handlers

// Passes 2 to the player's Q when the effect leaves the composition.
class PlayerStopDisposable(val player: com.google.android.exoplayer2.j_2) : g1.r0_2 {
    /**
     * Only Q(2) runs here. The player is neither paused nor released.
     */
    override fun a() {
        player.Q(2)
    }
}
