/*
 * Turns optional playback settings into a PlayerState, then binds that state to the player passed
 * to draw. An effect loads the url, applies the settings and prepares the player. An AndroidView
 * hosts a PlayerView that shows the player, and content is drawn on top. The value from state is
 * what draw expects to be given.
 */
package nk

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.j_2
import com.google.android.exoplayer2.ui.PlayerView
import g1.compose
import g1.g_2

/**
 * What the player should play and how.
 */
data class PlayerState(
    val url: String,
    val playWhenReady: Boolean,
    val volume: Float,
    val startPositionMs: Long,
    val repeatMode: Int,
)

object VideoPlayer {

    /**
     * The playback of [url]; a null start position plays from the start, a null repeat mode loops.
     */
    fun state(
        playWhenReady: Boolean,
        volume: Float,
        url: String,
        startPositionMs: Long?,
        repeatMode: Int?,
        composer: g_2,
        changed: Int,
        default: Int,
    ): PlayerState = PlayerState(url, playWhenReady, volume, startPositionMs ?: 0L, repeatMode ?: Player.REPEAT_MODE_ONE)

    /**
     * Plays [state] on the shared [player] in a PlayerView without controls, scaled by
     * [resizeMode], and draws [content] over it with the url. Leaving stops the player.
     */
    fun draw(
        state: PlayerState,
        player: j_2,
        modifier: Modifier,
        resizeMode: Int,
        content: ComposableLambda,
        composer: g_2,
        changed: Int,
        default: Int,
    ) {
        composer.compose {
            // The effect is keyed on both player and state. Any change, such as a new url or
            // volume, stops the player through onDispose and reloads from startPositionMs. An
            // equal data-class value keeps playback running.
            DisposableEffect(player, state) {
                player.setMediaItem(MediaItem.fromUri(state.url), state.startPositionMs)
                player.repeatMode = state.repeatMode
                player.volume = state.volume
                player.playWhenReady = state.playWhenReady
                // Playback begins once prepared only when playWhenReady is true; otherwise the
                // media loads and waits.
                player.prepare()
                onDispose { player.stop() }
            }
            BoxWithConstraints(modifier) {
                AndroidView(
                    { context ->
                        PlayerView(context).apply {
                            // With the controller off the view shows only video, so any controls
                            // must come from content.
                            useController = false
                            this.resizeMode = resizeMode
                            this.player = player
                        }
                    },
                    Modifier.fillMaxSize()
                )
                // content runs inside the BoxWithConstraints scope after the AndroidView, so it
                // draws over the video and can read the box's constraints.
                content(this, state.url, currentComposer, 0)
            }
        }
    }
}
