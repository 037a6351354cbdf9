package quarolia.presentation.handlers

import revoicecontract.QuaroliaAction
import revive.app.feature.quarolia.main.presentation.QuaroliaViewModel
import zo.AudioResult

/**
 * Callback that forwards a result as a MuteClick action dispatch.
 */
class DispatchResultContent(val viewModel: QuaroliaViewModel) : (AudioResult) -> Unit {
    override fun invoke(resultContent: AudioResult) =
        viewModel.dispatch(QuaroliaAction.MuteClick(resultContent))
}
