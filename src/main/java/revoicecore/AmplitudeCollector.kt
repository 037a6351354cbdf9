/*
 * Bridges a stream of float amplitudes to QuaroliaViewModel by serving as the collector function.
 */
package revoicecore

import recorder.TimerState
import revive.app.feature.quarolia.main.presentation.QuaroliaViewModel
import revoicecontract.QuaroliaUiState

// Adds each amplitude of the running take to the Recording timer state.
class AmplitudeCollector(val viewModel: QuaroliaViewModel) : suspend (Float) -> Unit {
    override suspend fun invoke(amplitude: Float) {
        viewModel.setState {
            val timer = (this as? QuaroliaUiState.Record)?.timerState as? TimerState.Recording
            // Outside a Record state with a Recording timer the state is returned unchanged, so
            // readings after a stop are dropped. For example, decibels 3.5 plus 0.5 gives 4.0.
            if (timer == null) this else copy(timerState = timer.copy(decibels = timer.decibels + amplitude))
        }
    }
}
