/*
 * Ignores the incoming state and returns the held Result state with its audio set to
 * resultContent.withMuted(muted).
 */
package quarolia.presentation.handlers

import revoicecontract.QuaroliaUiState
import zo.AudioResult

class ApplyResultState(val oldState: QuaroliaUiState.Result, val resultContent: AudioResult, val muted: Boolean) : (QuaroliaUiState) -> QuaroliaUiState {
    override fun invoke(p1: QuaroliaUiState): QuaroliaUiState = oldState.copy(audio = resultContent.withMuted(muted))
}
