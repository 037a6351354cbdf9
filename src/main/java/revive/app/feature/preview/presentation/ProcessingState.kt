/*
 * The processing screen is working, done with the saved clip, or failed with a ReviveError.
 */
package revive.app.feature.preview.presentation

import revive.app.feature.core.data.model.error.ReviveError
import revive.app.feature.profile.clips.domain.Clip

sealed class ProcessingState {
    object Processing : ProcessingState()
    data class Done(val clip: Clip) : ProcessingState()
    data class Failed(val error: ReviveError) : ProcessingState()
}
