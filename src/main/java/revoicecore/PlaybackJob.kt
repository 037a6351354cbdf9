/*
 * Drives the playback position ticker for QuaroliaViewModel as the body of a coroutine, which also
 * returns on its own once playback is over.
 */
package revoicecore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import recorder.TimerState
import revive.app.feature.quarolia.main.presentation.QuaroliaViewModel
import revoicecontract.QuaroliaUiState

// Moves the played position of the recorded take every 60 ms while it plays.
class PlaybackJob(val viewModel: QuaroliaViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            delay(60L)
            // Leaving the Record state, or any timer that is not a playing Recorded take, ends the
            // loop.
            val state = viewModel.state.value as? QuaroliaUiState.Record ?: return
            val timer = state.timerState as? TimerState.Recorded ?: return
            if (!timer.isPlaying) return
            // The position is capped at duration: with position 5,980 and duration 6,000 the next
            // tick gives 6,000, not 6,040.
            val position = (timer.position + 60L).coerceAtMost(timer.duration)
            viewModel.setState { state.copy(timerState = timer.copy(position = position)) }
        }
    }
}
