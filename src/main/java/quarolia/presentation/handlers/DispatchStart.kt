package quarolia.presentation.handlers

import revoicecontract.QuaroliaAction
import revive.app.feature.quarolia.main.presentation.QuaroliaViewModel

/**
 * No-argument callback; each call dispatches QuaroliaAction.RecordClick to the view model.
 */
class DispatchStart(val viewModel: QuaroliaViewModel) : () -> Unit {
    override fun invoke() = viewModel.dispatch(QuaroliaAction.RecordClick)
}
