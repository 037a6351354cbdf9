package quarolia.presentation.handlers

import revoicecontract.QuaroliaAction
import revive.app.feature.quarolia.main.presentation.QuaroliaViewModel
import zo.AudioResult

/**
 * Callback that forwards a result as a RecordAgainClick action dispatch.
 */
class DispatchDisplayedContent(val viewModel: QuaroliaViewModel) : (AudioResult) -> Unit {
    override fun invoke(resultContent: AudioResult) =
        viewModel.dispatch(QuaroliaAction.RecordAgainClick(resultContent))
}
