package quarolia.presentation.handlers

import revoicecontract.QuaroliaUiState
import recorder.TimerState
import revive.app.feature.quarolia.main.presentation.QuaroliaViewModel

class BuildNewUiState(val viewModel: QuaroliaViewModel) : (QuaroliaUiState) -> QuaroliaUiState {
    /**
     * The incoming state is ignored; this starts a 30-second countdown and keeps the current
     * uiState as the back state.
     */
    override fun invoke(p1: QuaroliaUiState): QuaroliaUiState =
        QuaroliaUiState.Record(
            title = viewModel.args.processingResult.title,
            timerState = TimerState.Recording(emptyList(), 0L, 30_000L),
            isMicPermissionGranted = (viewModel.uiState.value).hasMicPermission(),
            backState = viewModel.uiState.value
        )
}
