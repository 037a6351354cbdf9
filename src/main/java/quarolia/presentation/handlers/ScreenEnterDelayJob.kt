/*
 * After the delay, reads uiState once and calls setState only for a Record state whose hint is a
 * Message; any other state or hint type means no update.
 */
package quarolia.presentation.handlers

import c1.c5_2
import kotlin.jvm.internal.Lambda
import revive.app.feature.quarolia.main.presentation.QuaroliaViewModel
import revoicecontract.QuaroliaUiState as QuaroliaState
import quarolia.presentation.hint.RecordingHint

// Ten seconds after entering the screen, clears the hint text if the recording state still shows a hint.
class ScreenEnterDelayJob(val viewModel: QuaroliaViewModel) {
    suspend operator fun invoke() {
        c5_2.E(10_000L)

        val currentState = viewModel.uiState.value
        val updated = (currentState as? QuaroliaState.Record)?.let { state ->
            (state.hint as? RecordingHint.Message)?.let { hint ->
                ClearHintStateUpdate(state, hint)
            }
        }

        updated?.let(viewModel::setState)
    }

    class ClearHintStateUpdate(val currentState: QuaroliaState.Record, val hint: RecordingHint.Message) :
        Lambda<QuaroliaState>(1), (QuaroliaState) -> QuaroliaState {
        /**
         * Returns a copy of the state captured at check time, not the incoming one, so other
         * fields changed before setState applies it are replaced.
         */
        override fun invoke(state: QuaroliaState): QuaroliaState =
            currentState.copy(hint = hint.copy(text = null))
    }
}
