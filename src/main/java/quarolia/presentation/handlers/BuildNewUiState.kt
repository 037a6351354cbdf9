package quarolia.presentation.handlers

import fu.QuaroliaUiState
import hu.TimerState
import revive.app.feature.quarolia.main.presentation.QuaroliaViewModel

class BuildNewUiState(val viewModel: QuaroliaViewModel) : (QuaroliaUiState) -> QuaroliaUiState {
    /**
     * The incoming state is ignored; this starts a 30-second countdown and keeps the current
     * uiState as the snapshot.
     */
    override fun invoke(p1: QuaroliaUiState): QuaroliaUiState =
        QuaroliaUiState.Recording(
            recording = viewModel.processingResultHolder.result.recording,
            timer = TimerState.Countdown(durationSec = 30L, emptyList()),
            audio = (viewModel.uiState.value).muted(),
            snapshot = viewModel.uiState.value
        )
}
