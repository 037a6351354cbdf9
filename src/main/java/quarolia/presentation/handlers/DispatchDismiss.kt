package quarolia.presentation.handlers

import revoicecontract.QuaroliaAction
import revive.app.feature.quarolia.main.presentation.QuaroliaViewModel

/**
 * No-argument callback; each call dispatches QuaroliaAction.CloseClick to the view model.
 */
class DispatchDismiss(val viewModel: QuaroliaViewModel) : () -> Unit {
    override fun invoke() = viewModel.dispatch(QuaroliaAction.CloseClick)
}
