package popup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import com.google.android.exoplayer2.j_2

// Sets the player's volume when the effect leaves the composition
@Composable
fun PlayerVolumeEffect(player: j_2, volume: Float) {
    // Keyed on player only; disposal uses the volume captured when the effect started.
    DisposableEffect(player) {
        onDispose { player.setVolume(volume) }
    }
}
