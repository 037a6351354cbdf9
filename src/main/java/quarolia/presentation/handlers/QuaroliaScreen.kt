/*
 * Builds the voice-over recording screen from the view model's UI state: a header with back and
 * close, then loading, recording, processing or result content. The screen shares the app's player
 * with other screens, so it configures the player on entry and undoes that on exit. User input
 * becomes view-model actions through small dispatcher objects, and both the recorded take and the
 * processed audio play by being loaded into that same player. QuaroliaScreen and ActionBarSection
 * take their composer explicitly.
 */
package quarolia.presentation.handlers

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.j_2
import hu.TimerButton
import player.LocalPlayer
import recorder.TimerState
import revive.app.R
import revive.app.feature.quarolia.main.presentation.QuaroliaViewModel
import revoicecontract.QuaroliaAction
import revoicecontract.QuaroliaUiState
import share.Instagram
import share.More
import share.Save
import share.TikTok
import share.WhatsApp

/**
 * The recording screen: mic permission, record/stop with timer and amplitude, play/pause, delete and
 * proceed; then processing and the result. onRetry proceeds with the take, onDismiss closes.
 */
@Suppress("UNCHECKED_CAST")
fun QuaroliaScreen(onRetry: () -> Unit, onDismiss: () -> Unit, composer: Composer, changed: Int) {
    // The lambda is invoked directly with the caller's composer and changed value, so this entry
    // point can be called by code that passes composers by hand.
    val content: @Composable () -> Unit = { QuaroliaScreenContent(onRetry, onDismiss) }
    (content as (Composer, Int) -> Unit)(composer, changed)
}

@Composable
private fun QuaroliaScreenContent(onRetry: () -> Unit, onDismiss: () -> Unit) {
    // hiltViewModel scopes the view model to the nearest ViewModelStoreOwner, so it survives
    // recomposition.
    val viewModel: QuaroliaViewModel = hiltViewModel()
    val state by viewModel.uiState.collectAsState()
    val player = LocalPlayer.current
    // The app's one player plays the take once (repeat off) so its end is reported; leaving the
    // screen restores the looping the other screens' videos use.
    DisposableEffect(player) {
        // The listener and both disposables are created inside the effect, so each change of
        // player gets its own set and onDispose releases exactly those.
        val listener = PlayerEventListener(player, viewModel)
        player.Q(0)
        player.addListener(listener)
        val listenerDisposable = PlayerListenerDisposable(player, listener)
        val repeatDisposable = PlayerStopDisposable(player)
        onDispose {
            listenerDisposable.a()
            repeatDisposable.a()
        }
    }
    // System back and the on-screen back button send the same BackClick, while Close skips the
    // view model and calls onDismiss directly.
    BackHandler { viewModel.dispatch(QuaroliaAction.BackClick) }

    // The surface gives the screen the theme's background and light content colour.
    Surface(Modifier.fillMaxSize()) {
        Column(Modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                TextButton(onClick = { viewModel.dispatch(QuaroliaAction.BackClick) }) { Text(stringResource(R.string.voice_back)) }
                TextButton(onClick = onDismiss) { Text(stringResource(R.string.voice_close)) }
            }
            when (val current = state) {
                is QuaroliaUiState.Loading -> CircularProgressIndicator()
                is QuaroliaUiState.Record -> RecordContent(current, viewModel, player, onRetry)
                is QuaroliaUiState.Processing -> {
                    Text(stringResource(R.string.voice_processing))
                    CircularProgressIndicator()
                }
                is QuaroliaUiState.Result -> ResultContent(current, viewModel, player)
            }
        }
    }
}

@Composable
private fun RecordContent(state: QuaroliaUiState.Record, viewModel: QuaroliaViewModel, player: j_2, onProceed: () -> Unit) {
    Text(state.title)
    state.hint.text?.let { Text(it.resolveCompose()) }
    // Without mic permission a settings link is shown, but the timer controls below still render.
    if (!state.hasMicPermission()) {
        Text(stringResource(R.string.voice_mic_needed))
        TextButton(onClick = { viewModel.dispatch(QuaroliaAction.SettingsClick) }) {
            Text(stringResource(R.string.voice_open_settings))
        }
    }
    val timer = state.timerState
    // One mapper per view model is remembered, so the buttons' onClick keeps the same instance
    // across recompositions.
    val onTimerButton = remember(viewModel) { DispatchMappedEvent(viewModel) }
    when (timer) {
        is TimerState.Idle -> TimerButtonView(TimerButton.Other, "00:00 / 00:30", onTimerButton)
        is TimerState.Recording -> {
            // The bar shows the most recent level, or 0 before any level arrives.
            LinearProgressIndicator(timer.decibels.lastOrNull() ?: 0f, Modifier.fillMaxWidth())
            // Elapsed time and limit both go through format: for example, 12 500 ms of 30 000
            // shows "00:12 / 00:30".
            TimerButtonView(TimerButton.Stop, "${format(timer.elapsed)} / ${format(timer.limit)}", onTimerButton)
        }
        is TimerState.Recorded -> {
            // Keyed on the uri, each new take is loaded and prepared once, not on every
            // recomposition.
            LaunchedEffect(timer.uri) {
                player.setMediaItem(MediaItem.fromUri(timer.uri))
                player.prepare()
            }
            // Keyed on isPlaying only, each toggle plays or pauses the shared player. A pause at
            // position 0 also seeks to the start, so the next play begins there.
            LaunchedEffect(timer.isPlaying) {
                if (timer.isPlaying) player.play() else player.pause()
                if (!timer.isPlaying && timer.position == 0L) player.seekTo(0L)
            }
            TimerButtonView(
                if (timer.isPlaying) TimerButton.Pause else TimerButton.Play,
                "${format(timer.position)} / ${format(timer.duration)}",
                onTimerButton,
            )
            // Delete on the action bar sends TimerButton.Reset through the same mapper the timer
            // button uses.
            ActionBarSection(onProceed, { onTimerButton(TimerButton.Reset) }, g1.g_2.a_2.b(currentComposer), 0)
        }
    }
}

@Composable
private fun TimerButtonView(button: TimerButton, time: String, onClick: (TimerButton) -> Unit) {
    Text(time)
    val label = when (button) {
        TimerButton.Play -> R.string.voice_play
        TimerButton.Pause -> R.string.voice_pause
        TimerButton.Stop -> R.string.voice_stop
        TimerButton.Reset -> R.string.voice_delete
        TimerButton.Other -> R.string.voice_record
    }
    Button(onClick = { onClick(button) }) { Text(stringResource(label)) }
}

@Composable
private fun ResultContent(state: QuaroliaUiState.Result, viewModel: QuaroliaViewModel, player: j_2) {
    val audio = state.audio
    // Keyed on the file, the processed audio loads and starts playing at once, and again only when
    // a new file arrives.
    LaunchedEffect(audio.file) {
        player.setMediaItem(MediaItem.fromUri(android.net.Uri.fromFile(audio.file)))
        player.prepare()
        player.play()
    }
    // Muting sets the shared player's volume to 0, and unmuting sets it back to 1.
    LaunchedEffect(audio.isMuted) { player.volume = if (audio.isMuted) 0f else 1f }
    Text(audio.content.title)
    TextButton(onClick = { DispatchResultContent(viewModel)(audio) }) {
        Text(stringResource(if (audio.isMuted) R.string.voice_unmute else R.string.voice_mute))
    }
    // Every share target sends the same audio, with a different share object, to this one
    // remembered dispatcher.
    val share = remember(viewModel) { DispatchResultAction(viewModel) }
    Row {
        TextButton(onClick = { share(audio, Instagram) }) { Text("Instagram") }
        TextButton(onClick = { share(audio, TikTok) }) { Text("TikTok") }
        TextButton(onClick = { share(audio, WhatsApp) }) { Text("WhatsApp") }
        TextButton(onClick = { share(audio, Save) }) { Text(stringResource(R.string.voice_share_save)) }
        TextButton(onClick = { share(audio, More) }) { Text(stringResource(R.string.voice_share_more)) }
    }
    Button(onClick = { DispatchDisplayedContent(viewModel)(audio) }) { Text(stringResource(R.string.voice_record_again)) }
}

/**
 * Minutes do not wrap at an hour: 75 000 ms gives "01:15" and 3 600 000 ms gives "60:00".
 */
private fun format(ms: Long): String = "%02d:%02d".format(ms / 60_000, ms / 1000 % 60)

/**
 * The recorded take's action bar: delete (secondary) and the Done button that proceeds (primary).
 */
@Suppress("UNCHECKED_CAST")
fun ActionBarSection(onPrimaryClick: () -> Unit, onSecondaryClick: () -> Unit, composer: g1.g_2, changed: Int) {
    val content: @Composable () -> Unit = {
        Row(
            Modifier.fillMaxWidth().padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TextButton(onClick = onSecondaryClick) { Text(stringResource(R.string.voice_delete)) }
            ActionBarContent(onPrimaryClick)(this, g1.g_2.a_2.b(currentComposer), 0)
        }
    }
    val c = composer.h(-1760331005)
    (content as (Composer, Int) -> Unit)(c, 0)
    // When c.V() is non-null, a ContentWrapper holding changed and both callbacks is stored in its
    // d.
    c.V()?.d = ContentWrapper(changed, onPrimaryClick, onSecondaryClick)
}
