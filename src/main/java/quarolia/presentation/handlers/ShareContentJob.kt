/*
 * Logs a share tap, runs the share and turns its outcome into effects and state. On success the
 * current state is read only after the share finishes. Only a Result state then gets a Loading
 * effect and is copied with shared set to true.
 */
package quarolia.presentation.handlers

import revoicecontract.QuaroliaEffect
import revoicecontract.QuaroliaUiState
import revive.app.feature.quarolia.main.presentation.QuaroliaViewModel
import revive.app.share.exception.AppAbsentException
import analytics.AnalyticsLogger
import kotlinx.coroutines.CancellationException
import share.ShareAction
import zo.AudioResult

suspend fun shareContentJob(viewModel: QuaroliaViewModel, resultContent: AudioResult, action: ShareAction) {
    // facesFound is the number of content segments and facesUsed is the result's count.
    viewModel.analytics.logRefaceShareTap(
        motion = null,
        category = null,
        modelType = null,
        facesFound = resultContent.content.segments.size,
        facesUsed = resultContent.count,
        shareAction = action,
        searchQuery = null,
        refaceType = AnalyticsLogger.SoundMode.VOICEOVER
    )

    // Share failures are caught here and turned into effects below rather than thrown to the
    // caller; a cancellation is thrown on.
    val r = runCatching { viewModel.remoteConfig.share(action, resultContent.file, shareOption = null) }

    if (r.isSuccess) {
        val s = viewModel.uiState.value
        (s as? QuaroliaUiState.Result)?.let { resultState ->
            viewModel.sendEffect(ReturnLoadingState)
            viewModel.setState { resultState.copy(shared = true) }
        }
    }

    r.exceptionOrNull()?.let { e ->
        if (e is CancellationException) throw e
        when (e) {
            is AppAbsentException -> viewModel.sendEffect {
                // A missing target app gets its own effect carrying that app's name and package
                // name.
                QuaroliaEffect.AppAbsent(e.appName, e.packageName)
            }
            else -> viewModel.sendEffect(ReturnErrorState)
        }
        // Every failure that is not a cancellation is logged after its effect is sent.
        viewModel.analytics.logError(e)
    }
}
