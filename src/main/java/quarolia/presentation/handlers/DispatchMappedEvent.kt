package quarolia.presentation.handlers

import fu.QuaroliaAction
import hu.TimerButton
import revive.app.feature.quarolia.main.presentation.QuaroliaViewModel

class DispatchMappedEvent(val viewModel: QuaroliaViewModel) : (TimerButton) -> Unit {
    override fun invoke(timerButton: TimerButton) =
        viewModel.dispatch(
            when (timerButton) {
                TimerButton.Play -> QuaroliaAction.Play
                TimerButton.Pause -> QuaroliaAction.Pause
                TimerButton.Stop -> QuaroliaAction.Stop
                TimerButton.Reset -> QuaroliaAction.Reset
                TimerButton.Other -> QuaroliaAction.Idle
            }
        )
}
