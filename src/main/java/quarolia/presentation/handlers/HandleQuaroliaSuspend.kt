package quarolia.presentation.handlers

import analytics.AnalyticsLogger
import c1.c5_2
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import result.ResultMode
import revive.app.feature.core.data.model.error.ReviveError
import revive.app.feature.quarolia.main.presentation.QuaroliaViewModel
import quarolia.domain.Quarolia
import zo.AudioResult as QuaroliaResult
import quarolia.model.RecordingItem
import revoicecontract.QuaroliaUiState as QuaroliaState
import voice.model.SegmentType

// Runs a quarolia request for the recording: shows an ad if needed, sends the edited transcript for the
// selected segments, waits for the ad to finish and then shows the result or reports the error.
class HandleQuaroliaSuspend(
    val viewModel: QuaroliaViewModel,
    val recording: RecordingItem,
    val transcript: String
) {
    suspend fun invokeSuspend(scope: CoroutineScope) {
        val soundMode = AnalyticsLogger.SoundMode.VOICEOVER

        // This one flag drives both the Processing state and whether AdDisplayedJob waits, so both
        // see the same answer.
        val isAdShown = viewModel.showAdIfNeeded()
        viewModel.setState(RecordingStateUpdate(viewModel, isAdShown, recording))
        // The handle kept here is checked again only after the quarolia call returns.
        val adDisplayedJob = scope.launch(block = AdDisplayedJob(viewModel, isAdShown))
        // True for non-subscribers. The same value goes into the request params and into the
        // result state.
        val notSubscribed = !viewModel.billingRepository.isPremium()

        // Only Edited segments are sent. With none, the map is empty and the logs report 0
        // selected.
        val choices = recording.segments.filter { it.type is SegmentType.Edited }

        val editedSegmentIds = choices.map { it.id }
        val audioUrl = recording.audioUrl
        viewModel.analytics.logRefaceTap(null, null, recording.segments.size, editedSegmentIds.size, null, soundMode)

        // Every selected segment gets the same edited transcript.
        val transcriptBySegmentId = editedSegmentIds.associateWith { transcript }

        // Example: edited ids a and b give the map {a=transcript, b=transcript}. The two null
        // slots stay unset.
        val params = Quarolia.Params(audioUrl, null, null, transcriptBySegmentId, notSubscribed)
        val effectResult = viewModel.quaroliaUseCase.quarolia(params)

        // Wait for the ad to finish before showing the outcome.
        if (!adDisplayedJob.isCompleted) {
            adDisplayedJob.join()
            // The 300 ms pause runs only when the ad job was still active. If it had already
            // finished, the outcome shows at once.
            c5_2.E(300L)
        }
        effectResult.onSuccess { output ->
            val simpleDataSource = viewModel.simpleDataSource
            // The counter rises by one per success, starting from whatever getLong returns for a
            // missing key. Failures leave it unchanged.
            simpleDataSource.putLong(
                simpleDataSource.getLong("successful_animate_count") + 1L,
                "successful_animate_count",
            )
            simpleDataSource.putBoolean("rate_app_dialog_predicate", true)
            viewModel.analytics.logRefaceSuccess(recording.segments.size, editedSegmentIds.size, null, null, soundMode, null, null)
            viewModel.setState(ResultStateUpdate(output, recording, editedSegmentIds, notSubscribed, viewModel))
        }

        effectResult.onFailure { error ->
            val err = (error as? ReviveError) ?: ReviveError.GeneralError()
            viewModel.analytics.logRefaceErrorWithContext(
                null,
                null,
                recording.segments.size,
                editedSegmentIds.size,
                err,
                null,
                soundMode,
            )
            viewModel.handleError()
        }
    }

    // Waits for the displayed ad when one was shown.
    class AdDisplayedJob(
        val viewModel: QuaroliaViewModel,
        val isAdShown: Boolean
    ) : suspend (CoroutineScope) -> Unit {
        /**
         * Returns at once when no ad was shown. Otherwise it suspends on adDisplayedFlow.
         */
        override suspend fun invoke(scope: CoroutineScope) {
            if (isAdShown) {
                viewModel.adDisplayedFlow.first()
            }
        }
    }

    class RecordingStateUpdate(
        val viewModel: QuaroliaViewModel,
        val isAdShown: Boolean,
        val recording: RecordingItem
    ) : Lambda<QuaroliaState>(1), (QuaroliaState) -> QuaroliaState {
        /**
         * The incoming state is ignored. uiState is read twice, so the two fields match
         * only if the value does not change between reads.
         */
        override fun invoke(scope: QuaroliaState): QuaroliaState {
            val uiState = viewModel.uiState.value
            val isMicPermissionGranted = uiState.hasMicPermission()
            val currentState = viewModel.uiState.value
            return QuaroliaState.Processing(
                isAdShown,
                recording,
                isMicPermissionGranted,
                currentState,
            )
        }
    }

    class ResultStateUpdate(
        val effectResult: Quarolia.Output,
        val recording: RecordingItem,
        val result: List<String>,
        val notSubscribed: Boolean,
        val viewModel: QuaroliaViewModel
    ) : Lambda<QuaroliaState>(1), (QuaroliaState) -> QuaroliaState {
        /**
         * The previous state is dropped. The result starts in DEFAULT mode with both flags false.
         */
        override fun invoke(modifier: QuaroliaState): QuaroliaState {
            val audioResult = QuaroliaResult(effectResult.item, recording, result.size, notSubscribed)
            val resultMode = ResultMode.DEFAULT
            val isMicPermissionGranted = viewModel.uiState.value.hasMicPermission()
            val backState = viewModel.uiState.value
            return QuaroliaState.Result(audioResult, resultMode, false, false, isMicPermissionGranted, backState)
        }
    }
}
