/*
 * Shows a white, centred progress circle over a video area until the player from LocalPlayer
 * reports its first rendered frame. A remembered flag starts false, and a DisposableEffect
 * registers a Player.Listener that sets the flag to true in onRenderedFirstFrame. Once the flag is
 * set, the circle is no longer composed.
 */
package zv

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.google.android.exoplayer2.Player
import g1.compose
import g1.g_2
import player.LocalPlayer
import t0.q_2

object FirstFrameProgress {

    /**
     * Drawn over a video banner: a progress circle in the middle of [scope] until the shared
     * player shows the first frame of [url].
     */
    fun draw(scope: q_2, url: String, composer: g_2, changed: Int) {
        composer.compose {
            val player = LocalPlayer.current
            // Keyed on url, so a new url resets the flag to false and the circle comes back.
            var rendered by remember(url) { mutableStateOf(false) }
            DisposableEffect(player, url) {
                val listener = object : Player.Listener {
                    override fun onRenderedFirstFrame() {
                        rendered = true
                    }
                }
                player.addListener(listener)
                // Removing the listener on dispose, and whenever player or url changes, keeps an
                // old listener from flipping the flag for a later video.
                onDispose { player.removeListener(listener) }
            }
            if (!rendered) {
                with(scope) {
                    CircularProgressIndicator(Modifier.align(Alignment.Center), color = Color.White)
                }
            }
        }
    }
}
