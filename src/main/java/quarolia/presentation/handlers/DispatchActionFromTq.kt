package quarolia.presentation.handlers

import revoicecontract.QuaroliaAction
import revive.app.feature.quarolia.main.presentation.QuaroliaViewModel
import tq.ActionEvent

class DispatchActionFromTq(val viewModel: QuaroliaViewModel) : (ActionEvent) -> Unit {
    override fun invoke(action: ActionEvent) {
        // Maps the Start and Stop events to RecordClick and StopClick dispatches.
        when (action) {
            ActionEvent.Start -> viewModel.dispatch(QuaroliaAction.RecordClick)
            ActionEvent.Stop -> viewModel.dispatch(QuaroliaAction.StopClick)
        }
    }
}
