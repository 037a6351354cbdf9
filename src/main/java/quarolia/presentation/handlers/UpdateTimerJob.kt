package quarolia.presentation.handlers

import fu.QuaroliaUiState
import hu.TimerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kw.Logger
import revive.app.feature.quarolia.main.presentation.QuaroliaViewModel

suspend fun updateTimerJob(viewModel: QuaroliaViewModel, scope: CoroutineScope) {
    val stepMs = 60

    kotlinx.coroutines.delay(stepMs.toLong())

    while (true) {
        // A cancelled scope ends the timer silently
        if (!scope.isActive) return

        val state = viewModel.uiState.value
        // The loop ends as soon as the state leaves Recording or the timer stops Running.
        val rec = state as? QuaroliaUiState.Recording ?: break
        val t = rec.timer as? TimerState.Running ?: break

        // Ticks every 60 ms. For example, elapsed 9960 with limit 10000 gives 10020, so elapsed is
        // set to 10000 and the loop stops.
        val next = t.elapsed + stepMs
        if (next <= t.limit) {
            viewModel.setState { rec.copy(timer = t.copy(elapsed = next)) }
            kotlinx.coroutines.delay(stepMs.toLong())
        } else {
            viewModel.setState { rec.copy(timer = t.copy(elapsed = t.limit)) }
            break
        }
    }

    Logger.log("finished timer")
}
