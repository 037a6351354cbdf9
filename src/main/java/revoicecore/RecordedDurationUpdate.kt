/*
 * A state reducer that ignores its input and returns the captured Record state, with the recorded
 * timer's duration replaced.
 */
package revoicecore

import recorder.TimerState
import revoicecontract.QuaroliaUiState

class RecordedDurationUpdate(
    val uiState: QuaroliaUiState.Record,
    val timerState: TimerState.Recorded,
    val duration: Long,
) : (QuaroliaUiState) -> QuaroliaUiState {
    override fun invoke(p1: QuaroliaUiState): QuaroliaUiState =
        uiState.copy(timerState = timerState.copy(duration = duration))
}
