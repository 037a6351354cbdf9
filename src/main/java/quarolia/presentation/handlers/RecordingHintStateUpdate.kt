package quarolia.presentation.handlers

import kotlin.jvm.internal.Lambda
import revive.app.feature.quarolia.main.presentation.QuaroliaViewModel
import quarolia.model.RecordingItem
import revoicecontract.QuaroliaUiState as QuaroliaState
import quarolia.presentation.hint.RecordingHint
import app.ui.text.UiText
import recorder.TimerState

class RecordingHintStateUpdate(
    val recording: RecordingItem,
    val viewModel: QuaroliaViewModel
) : Lambda<QuaroliaState>(1), (QuaroliaState) -> QuaroliaState {

    /**
     * The incoming state is ignored. The recording title and a new hint with
     * quarolia_recording_hint replace it. uiState is read twice, so both fields agree
     * only if it is unchanged between reads.
     */
    override fun invoke(it: QuaroliaState): QuaroliaState {
        var title = recording.title

        var hintTitle = UiText.ResourceString(
            revive.app.R.string.quarolia_recording_hint
        )
        var updatedHint = RecordingHint.Message(hintTitle)

        var currentState = viewModel.uiState.value

        var isMicPermissionGranted = viewModel.uiState.value.hasMicPermission()
        return QuaroliaState.Record(title, TimerState.Idle(null), isMicPermissionGranted, currentState, updatedHint)
    }
}
