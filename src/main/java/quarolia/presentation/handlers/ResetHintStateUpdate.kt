package quarolia.presentation.handlers

import kotlin.jvm.internal.Lambda
import revive.app.feature.quarolia.main.presentation.QuaroliaViewModel
import quarolia.presentation.contract.QuaroliaState
import quarolia.presentation.hint.RecordingHint

class ResetHintStateUpdate(val viewModel: QuaroliaViewModel, val currentState: QuaroliaState.Recording) :
    Lambda<QuaroliaState>(1), (QuaroliaState) -> QuaroliaState {

    /**
     * Builds from the captured Recording state, not the one passed in. Only the hint text is
     * cleared and previousState refreshed from animateCountSource.
     */
    override fun invoke(it: QuaroliaState): QuaroliaState =
        currentState.copy(
            hint = RecordingHint.Message(null),
            previousState = viewModel.animateCountSource.value,
        )
}
