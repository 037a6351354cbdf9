package quarolia.presentation.handlers

import revoicecontract.QuaroliaUiState
import recorder.TimerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import revive.app.feature.quarolia.main.presentation.QuaroliaViewModel
import timber.log.Timber

suspend fun updateTimerJob(viewModel: QuaroliaViewModel, scope: CoroutineScope) {
    val stepMs = 60

    kotlinx.coroutines.delay(stepMs.toLong())

    while (true) {
        // A cancelled scope ends the timer silently
        if (!scope.isActive) return

        val state = viewModel.uiState.value
        // The loop ends as soon as the state leaves Record or the timer stops Recording.
        val rec = state as? QuaroliaUiState.Record ?: break
        val t = rec.timerState as? TimerState.Recording ?: break

        // Ticks every 60 ms. For example, elapsed 9960 with limit 10000 gives 10020, so elapsed is
        // set to 10000 and the loop stops.
        val next = t.elapsed + stepMs
        if (next <= t.limit) {
            viewModel.setState { rec.copy(timerState = t.copy(elapsed = next)) }
            kotlinx.coroutines.delay(stepMs.toLong())
        } else {
            viewModel.setState { rec.copy(timerState = t.copy(elapsed = t.limit)) }
            break
        }
    }

    Timber.d("finished timer")
}
