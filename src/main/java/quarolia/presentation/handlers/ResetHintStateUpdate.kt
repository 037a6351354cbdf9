package quarolia.presentation.handlers

import kotlin.jvm.internal.Lambda
import revive.app.feature.quarolia.main.presentation.QuaroliaViewModel
import revoicecontract.QuaroliaUiState as QuaroliaState
import quarolia.presentation.hint.RecordingHint

class ResetHintStateUpdate(val viewModel: QuaroliaViewModel, val currentState: QuaroliaState.Record) :
    Lambda<QuaroliaState>(1), (QuaroliaState) -> QuaroliaState {

    /**
     * Builds from the captured Record state, not the one passed in. Only the hint text is
     * cleared and backState refreshed from uiState.
     */
    override fun invoke(it: QuaroliaState): QuaroliaState =
        currentState.copy(
            hint = RecordingHint.Message(null),
            backState = viewModel.uiState.value,
        )
}
