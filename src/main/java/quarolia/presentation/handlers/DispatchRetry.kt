package quarolia.presentation.handlers

import revoicecontract.QuaroliaAction
import revive.app.feature.quarolia.main.presentation.QuaroliaViewModel

/**
 * No-argument callback; each call dispatches QuaroliaAction.ProceedClick to the view model.
 */
class DispatchRetry(val viewModel: QuaroliaViewModel) : () -> Unit {
    override fun invoke() = viewModel.dispatch(QuaroliaAction.ProceedClick)
}
