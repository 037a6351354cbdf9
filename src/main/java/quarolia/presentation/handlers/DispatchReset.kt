package quarolia.presentation.handlers

import revoicecontract.QuaroliaAction
import revive.app.feature.quarolia.main.presentation.QuaroliaViewModel

class DispatchReset(val viewModel: QuaroliaViewModel) : () -> Unit {
    /**
     * No-argument callback; each call dispatches QuaroliaAction.ProceedClick to the view model.
     */
    override fun invoke() = viewModel.dispatch(QuaroliaAction.ProceedClick)
}
