package quarolia.presentation.handlers

import fu.QuaroliaUiState
import revive.app.feature.quarolia.main.presentation.QuaroliaViewModel

class SetStateWithNewState(val viewModel: QuaroliaViewModel, val newState: QuaroliaUiState.Recording) : (QuaroliaUiState) -> QuaroliaUiState {
    /**
     * The incoming state is ignored; Ready is built from the held result, uiState.muted() and
     * newState.
     */
    override fun invoke(p1: QuaroliaUiState): QuaroliaUiState =
        QuaroliaUiState.Ready(false, recording = viewModel.processingResultHolder.result, audio = (viewModel.uiState.value).muted(), snapshot = newState)
}
