/*
 * Turns each timer button press into exactly one view-model dispatch. Each press sends one action.
 */
package quarolia.presentation.handlers

import revoicecontract.QuaroliaAction
import hu.TimerButton
import revive.app.feature.quarolia.main.presentation.QuaroliaViewModel

class DispatchMappedEvent(val viewModel: QuaroliaViewModel) : (TimerButton) -> Unit {
    override fun invoke(timerButton: TimerButton) =
        viewModel.dispatch(
            when (timerButton) {
                // Play and Pause both send the same PlayPauseClick, so the action says nothing
                // about which button was pressed.
                TimerButton.Play -> QuaroliaAction.PlayPauseClick
                TimerButton.Pause -> QuaroliaAction.PlayPauseClick
                TimerButton.Stop -> QuaroliaAction.StopClick
                TimerButton.Reset -> QuaroliaAction.DeleteClick
                TimerButton.Other -> QuaroliaAction.RecordClick
            }
        )
}
