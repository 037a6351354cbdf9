/*
 * Ignores the incoming state and returns fromRecording(state) when non-null, otherwise the held
 * Record with timer Idle(null).
 */
package quarolia.presentation.handlers

import revoicecontract.QuaroliaUiState
import recorder.TimerState

class SetStateOrDefault(val state: QuaroliaUiState.Record) : (QuaroliaUiState) -> QuaroliaUiState {
    override fun invoke(p1: QuaroliaUiState): QuaroliaUiState =
        QuaroliaUiState.fromRecording(state) ?: state.copy(timerState = TimerState.Idle(null))
}
