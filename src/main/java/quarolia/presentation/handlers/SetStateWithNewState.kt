package quarolia.presentation.handlers

import revoicecontract.QuaroliaUiState
import revive.app.feature.quarolia.main.presentation.QuaroliaViewModel

class SetStateWithNewState(val viewModel: QuaroliaViewModel, val newState: QuaroliaUiState.Record) : (QuaroliaUiState) -> QuaroliaUiState {
    /**
     * The incoming state is ignored; Processing is built from the held result, the mic flag and
     * newState.
     */
    override fun invoke(p1: QuaroliaUiState): QuaroliaUiState =
        QuaroliaUiState.Processing(false, recording = viewModel.args.processingResult, isMicPermissionGranted = (viewModel.uiState.value).hasMicPermission(), backState = newState)
}
