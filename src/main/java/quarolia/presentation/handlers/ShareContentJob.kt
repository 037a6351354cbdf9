package quarolia.presentation.handlers

import fu.QuaroliaEffect
import fu.QuaroliaUiState
import revive.app.feature.quarolia.main.presentation.QuaroliaViewModel
import revive.app.share.exception.AppAbsentException
import analytics.AnalyticsLogger
import xv.ShareAction
import zo.AudioResult

suspend fun shareContentJob(viewModel: QuaroliaViewModel, resultContent: AudioResult, action: ShareAction) {
    viewModel.analyticsTracker.logRefaceShareTap(
        reasonIdentifiers = null,
        showTypeIdentifier = null,
        experimentsIdentifier = null,
        stackAppCount = resultContent.content.items.size,
        mixedCount = resultContent.count,
        shareAccountType = action,
        consentStatus = null,
        contentSource = AnalyticsLogger.SoundMode.VOICEOVER
    )

    // Share failures are caught here and turned into effects below rather than thrown to the
    // caller.
    val r = runCatching { viewModel.remoteConfig.share(action, resultContent.file, shareOption = null) }

    if (r.isSuccess) {
        // Only a Result state is marked shared; in any other state a success changes nothing.
        val s = viewModel.uiState.value
        (s as? QuaroliaUiState.Result)?.let { resultState ->
            viewModel.emitEffect(ReturnLoadingState)
            viewModel.setState { resultState.copy(shared = true) }
        }
    }

    r.exceptionOrNull()?.let { e ->
        when (e) {
            is AppAbsentException -> viewModel.emitEffect {
                QuaroliaEffect.AppAbsent(e.appName, e.packageName)
            }
            else -> viewModel.emitEffect(ReturnErrorState)
        }
        viewModel.analyticsTracker.logError(e)
    }
}
