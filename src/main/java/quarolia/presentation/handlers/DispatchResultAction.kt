package quarolia.presentation.handlers

import revoicecontract.QuaroliaAction
import revive.app.feature.quarolia.main.presentation.QuaroliaViewModel
import share.ShareAction
import zo.AudioResult

/**
 * Callback taking a result and a share action; both go into one ShareClick dispatch.
 */
class DispatchResultAction(val viewModel: QuaroliaViewModel) : (AudioResult, ShareAction) -> Unit {
    override fun invoke(resultContent: AudioResult, action: ShareAction) =
        viewModel.dispatch(QuaroliaAction.ShareClick(resultContent, action))
}
