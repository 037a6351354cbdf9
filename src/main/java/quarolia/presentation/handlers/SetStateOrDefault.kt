package quarolia.presentation.handlers

import fu.QuaroliaUiState
import hu.TimerState

class SetStateOrDefault(val state: QuaroliaUiState.Recording) : (QuaroliaUiState) -> QuaroliaUiState {
    /**
     * Uses fromRecording(state) when it is non-null; otherwise keeps state with an Idle timer.
     */
    override fun invoke(p1: QuaroliaUiState): QuaroliaUiState =
        QuaroliaUiState.fromRecording(state) ?: state.copy(timer = TimerState.Idle(null))
}
