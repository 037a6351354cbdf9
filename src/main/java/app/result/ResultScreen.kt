/*
 * Plays a clip from its URL with an ExoPlayer that this composable creates and releases. The video
 * shows in a PlayerView hosted through AndroidView, under a header row with the title and a close
 * button. Leaving through the close button hands a result to the navigator supplied by the
 * destination.
 */
package app.result

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.ramcosta.composedestinations.result.ResultBackNavigator
import result.ScreenResult
import ui.CloseButton
import ui.ScreenContainer

/**
 * A saved clip played in a loop, under the title of the motion it was made with. Closing it
 * hands ScreenResult.Closed back to the screen that opened it.
 */
@Composable
fun ResultScreen(resultNavigator: ResultBackNavigator<ScreenResult>, navArgs: ResultScreenNavArgs) {
    val context = LocalContext.current
    val clip = navArgs.clip
    // Keyed on the URL, so a different clip builds a new player and the effect below releases the
    // old one.
    val player = remember(clip.videoUrl) {
        SimpleExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(clip.videoUrl))
            // Repeats the single item without end, and with playWhenReady set, playback starts as
            // soon as prepare has loaded it.
            repeatMode = Player.REPEAT_MODE_ONE
            playWhenReady = true
            prepare()
        }
    }
    // Also runs when the screen leaves composition, so the player's resources are freed.
    DisposableEffect(player) { onDispose { player.release() } }

    ScreenContainer {
        Column(modifier = Modifier.fillMaxSize().statusBarsPadding()) {
            Box(modifier = Modifier.fillMaxWidth()) {
                // A clip without a motion shows an empty title.
                Text(
                    text = clip.motion?.title.orEmpty(),
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                CloseButton(modifier = Modifier.align(Alignment.CenterEnd), onClick = { resultNavigator.navigateBack(ScreenResult.Closed) })
            }
            AndroidView(
                factory = { PlayerView(it).apply { this.player = player } },
                modifier = Modifier.fillMaxSize().padding(16.dp)
            )
        }
    }
}
