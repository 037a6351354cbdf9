/*
 * Drives a voice-recording screen: it records microphone audio into a quarolia.wav file in the
 * cache directory, lets the user play back, delete or submit the take, and then shows a result the
 * user can mute, share or record again. Each user action goes through handleEvent, which mostly
 * swaps the UiState with setState, sends one-shot effects, or launches coroutines in
 * viewModelScope. Collectors started in init feed the recorder's amplitude and event flows and the
 * state flow back into this class. Three nullable Job fields hold the running playback, animation
 * and processing work so that navigateBack can cancel them. RecordClick must start a take before
 * StopClick or RecordingStopped can turn it into a Recorded timer for that same file.
 */
package revive.app.feature.quarolia.main.presentation

import analytics.AnalyticsLogger
import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import billing.BillingRepository
import datasource.SimpleDataSource
import dispatchers.AppDispatchers
import java.io.BufferedOutputStream
import java.io.DataOutputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import mvi.BaseViewModel
import navigation.RevoiceDestination
import paywallconfig.PaywallConfig
import paywallconfig.PaywallConfigImpl
import prefs.SubscriptionPrefsImpl
import recorder.AudioFinalizeJob
import recorder.AudioRecorder
import recorder.AudioWriteJob
import recorder.TimerState
import remoteconfig.RemoteConfig
import revoiceargs.QuaroliaArgs
import revoicecontract.QuaroliaAction
import revoicecontract.QuaroliaEffect
import revoicecontract.QuaroliaUiState
import revoicecore.AmplitudeCollector
import quarolia.presentation.handlers.ApplyResultState
import quarolia.presentation.handlers.BuildNewUiState
import revoicecore.CloseEffectSupplier
import revoicecore.HelpEffectSupplier
import quarolia.presentation.handlers.InitialStateSupplier
import revoicecore.PermissionDeniedEffectSupplier
import revoicecore.PlaybackJob
import quarolia.presentation.handlers.proceedRecordedAudioJob
import revoicecore.RecordedDurationUpdate
import revoicecore.RecorderEventCollector
import quarolia.presentation.handlers.RecordingHintStateUpdate
import quarolia.presentation.handlers.ErrorStateSupplier
import quarolia.presentation.handlers.ReturnIdleState
import quarolia.presentation.handlers.ScreenEnterDelayJob
import quarolia.presentation.handlers.SetStateOrDefault
import quarolia.presentation.handlers.SetStateWithNewState
import quarolia.presentation.handlers.shareContentJob
import quarolia.presentation.handlers.toggleMuteJob
import quarolia.presentation.handlers.updateTimerJob
import revoicecore.UiStateCollector
import subscription.SubscriptionPrefs
import ads.InterstitialAd
import quarolia.domain.Quarolia
import timber.log.Timber

/**
 * Starts in Loading(0). The concrete SubscriptionPrefsImpl and PaywallConfigImpl arguments are
 * stored below under their interface types, so the rest of the class uses only the interfaces.
 */
class QuaroliaViewModel(
    context: Context,
    appDispatchers: AppDispatchers,
    savedStateHandle: SavedStateHandle,
    subscriptionPrefs: SubscriptionPrefsImpl,
    val billingRepository: BillingRepository,
    val simpleDataSource: SimpleDataSource,
    animateQuota: PaywallConfigImpl,
    val remoteConfig: RemoteConfig,
    val analytics: AnalyticsLogger,
    val quaroliaUseCase: Quarolia,
    val interstitialAd: InterstitialAd,
) : BaseViewModel<QuaroliaUiState, QuaroliaAction, QuaroliaEffect>(QuaroliaUiState.Loading(0)) {

    /**
     * Holds the job that PlayPauseClick launches with PlaybackJob. It is cancelled on pause, on
     * PlaybackCompleted while playing, and in navigateBack.
     */
    var animateJob: Job? = null
    var playbackJob: Job? = null
    /**
     * Set by ProceedClick so that navigateBack can cancel processing that is still running.
     */
    var processingJob: Job? = null

    val subscriptionPrefs: SubscriptionPrefs = subscriptionPrefs
    val animateQuota: PaywallConfig = animateQuota

    val args: QuaroliaArgs
    val filePath: String
    val recorder: AudioRecorder

    init {
        // A missing navigation argument fails construction at once with a RuntimeException, so
        // every later handler can rely on args.
        val processingResult = RevoiceDestination.processingResult(savedStateHandle)
            ?: throw RuntimeException("'processingResult' argument is mandatory, but was not present!")
        args = QuaroliaArgs(processingResult)
        // The path is fixed, so each new take reopens the same file. The FileOutputStream in
        // RecordClick truncates it and overwrites the previous recording.
        filePath = context.cacheDir.path + "/quarolia.wav"
        recorder = AudioRecorder(filePath, 44100, 1, 1)

        val session = analytics.session
        analytics.delegate.secondary.log(
            "user_content_record_screen_open",
            mapOf(
                "session_id" to session.sessionId,
                "content_type" to "animation",
                "reface_type" to "voiceover",
                "content_source" to session.contentSource.label
            )
        )

        // Amplitude updates are collected on the io dispatcher, while recorder events and state
        // changes are collected on viewModelScope's default dispatcher.
        recorder.amplitudes.onEach(AmplitudeCollector(this)).launchIn(viewModelScope + appDispatchers.io)
        recorder.events.onEach(RecorderEventCollector(this)).launchIn(viewModelScope)
        state.onEach(UiStateCollector(this)).launchIn(viewModelScope)

        // Dispatched last, after args, filePath and recorder are assigned, because the Init
        // handlers receive this view model.
        dispatch(QuaroliaAction.Init(processingResult))
    }

    /**
     * A MutableSharedFlow created with no replay, so a Replay emitted while nothing collects it is
     * lost, and with collectors present, emit suspends until they have received it.
     */
    var actionFlow: MutableSharedFlow<Unit> = MutableSharedFlow()

    val adDisplayedFlow = interstitialAd.displayed

    // Non-subscribers may see an interstitial ad while the take is processed; true when one shows.
    suspend fun showAdIfNeeded(): Boolean = !billingRepository.isPremium() && interstitialAd.show()

    // A failed processing returns to the recorded take and reports the error.
    fun handleError() {
        // Only a Processing state is rolled back, to its backState when that is not null. Any
        // other state is left as it is, but the error effect is still sent.
        setState { if (this is QuaroliaUiState.Processing) backState ?: this else this }
        sendEffect(ErrorStateSupplier)
    }

    // The paywall is shown once the threshold of successful animations is reached and then every `step` animations.
    suspend fun shouldShowPaywall(): Boolean {
        // Premium users never see the paywall. A threshold or step of -1 also disables it.
        if (billingRepository.isPremium()) return false

        val successfulAnimateRequestsCount = simpleDataSource.getLong("successful_animate_count")
        val successfulAnimateActionsThreshold = animateQuota.successfulAnimateThreshold()
        if (successfulAnimateActionsThreshold == -1L) return false
        if (successfulAnimateRequestsCount < successfulAnimateActionsThreshold) return false
        val successfulAnimateActionsStep = animateQuota.successfulAnimateStep()
        if (successfulAnimateActionsStep == -1L) return false
        // Example: with threshold 5 and step 3, counts 5, 8 and 11 give diff 0, 3 and 6, so the
        // paywall shows, while counts 6 and 7 do not, and any count below 5 returns false earlier.
        val diff = successfulAnimateRequestsCount - successfulAnimateActionsThreshold
        return (diff % successfulAnimateActionsStep == 0L)
    }

    override fun onCleared() {
        recorder.stop()
    }

    override suspend fun handleEvent(action: QuaroliaAction) {
        // Every analytics call in this handler reports the voiceover sound mode.
        val refaceType = AnalyticsLogger.SoundMode.VOICEOVER
        when (action) {
            is QuaroliaAction.Init -> {
                // Init sets the recording-hint state, sends the ReturnIdleState effect, and starts
                // the screen-enter delay in its own coroutine so that handleEvent returns at once.
                setState(RecordingHintStateUpdate(action.processingResult, this))
                sendEffect(ReturnIdleState)
                viewModelScope.launch { ScreenEnterDelayJob(this@QuaroliaViewModel)() }
            }

            QuaroliaAction.PlayPauseClick -> {
                analytics.logUserContentPlayTap(null, null, null, refaceType)
                // Play and pause only act on a Record state whose timer is Recorded. In any other
                // state the tap is only logged.
                val uiState = state.value as? QuaroliaUiState.Record
                val viewedTimerState = uiState?.timerState as? TimerState.Recorded
                if (uiState != null && viewedTimerState != null) {
                    val newTimerState = viewedTimerState.copy(isPlaying = !viewedTimerState.isPlaying)
                    setState { uiState.copy(timerState = newTimerState) }
                    // Playing launches a fresh PlaybackJob. Pausing cancels the current job and
                    // clears the field, so the next play starts a new job.
                    animateJob = if (newTimerState.isPlaying) {
                        viewModelScope.launch(block = PlaybackJob(this))
                    } else {
                        animateJob?.cancel()
                        null
                    }
                }
            }

            QuaroliaAction.RecordClick -> {
                val session = analytics.session
                analytics.delegate.primary.log(
                    "user_record_tap",
                    mapOf(
                        "session_id" to session.sessionId,
                        "content_type" to "animation",
                        "reface_type" to "voiceover",
                        "content_source" to session.contentSource.label
                    )
                )
                // Without microphone permission no recording starts, and the ReturnIdleState
                // effect is sent instead.
                if (!state.value.hasMicPermission()) {
                    sendEffect(ReturnIdleState)
                } else {
                    val uiState = state.value
                    // Recording starts only from an Idle timer, so a second RecordClick during a
                    // take or after one does nothing.
                    if (uiState is QuaroliaUiState.Record && uiState.timerState is TimerState.Idle) {
                        setState(BuildNewUiState(this))
                        // The timer runs in its own coroutine. When updateTimerJob returns, a
                        // Recording timer at or past its limit dispatches RecordingStopped, which
                        // routes to stopRecording.
                        viewModelScope.launch {
                            updateTimerJob(this@QuaroliaViewModel, this)
                            // A take that ran to the limit stops by itself.
                            val timer = (state.value as? QuaroliaUiState.Record)?.timerState as? TimerState.Recording
                            if (timer != null && timer.elapsed >= timer.limit) dispatch(QuaroliaAction.RecordingStopped)
                        }
                        val recorder = this.recorder
                        // Only IOException is caught and reported through recorder.results. The
                        // RuntimeExceptions thrown below for a bad buffer size or an uninitialized
                        // AudioRecord close the file and release the record, then propagate out of
                        // handleEvent.
                        try {
                            // The stream is opened before the buffer size is known, which is why
                            // both failure paths below close it before throwing.
                            recorder.outputStream =
                                DataOutputStream(BufferedOutputStream(FileOutputStream(recorder.filePath)))
                            // getMinBufferSize returns a negative error code instead of a size
                            // when the rate, channel mask or encoding is not supported. Both codes
                            // are checked next.
                            val minBufferSize = AudioRecord.getMinBufferSize(
                                recorder.sampleRate,
                                recorder.channelMask,
                                AudioFormat.ENCODING_PCM_16BIT
                            )
                            recorder.bufferSize = minBufferSize
                            if (minBufferSize == AudioRecord.ERROR_BAD_VALUE || minBufferSize == AudioRecord.ERROR) {
                                recorder.outputStream?.close()
                                throw RuntimeException("Unable to get minimum buffer size")
                            }
                            Timber.d(
                                "audioSource: " + recorder.audioSource + ", sampleRate: " + recorder.sampleRate +
                                    ", channels: " + recorder.channelMask + ", bufferSize: " + recorder.bufferSize
                            )
                            // The record is built with the same rate, channel mask and 16-bit PCM
                            // encoding used for the buffer-size query, so the size fits this
                            // format.
                            val record = AudioRecord.Builder()
                                .setAudioSource(recorder.audioSource)
                                .setAudioFormat(
                                    AudioFormat.Builder()
                                        .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                                        .setSampleRate(recorder.sampleRate)
                                        .setChannelMask(recorder.channelMask)
                                        .build()
                                )
                                .setBufferSizeInBytes(recorder.bufferSize)
                                .build()
                            if (record.state != AudioRecord.STATE_INITIALIZED) {
                                record.release()
                                recorder.outputStream?.close()
                                throw RuntimeException("Unable to create AudioRecord instance")
                            }
                            // The record is started before it is stored and isRecording is set, so
                            // the write job sees a record that is already running.
                            record.startRecording()
                            recorder.audioRecord = record
                            recorder.isRecording = true
                            // The write loop runs in the recorder's own scope on the IO
                            // dispatcher, not in viewModelScope.
                            recorder.recordingJob = recorder.scope.launch(Dispatchers.IO, block = AudioWriteJob(recorder))
                        } catch (e: IOException) {
                            Timber.e(e, "exception")
                            // The state has already moved on through BuildNewUiState and the timer
                            // job is running. The failure only reaches whatever collects
                            // recorder.results.
                            recorder.results.emit(Result.failure(e))
                        }
                    }
                }
            }

            // Both the stop button and the automatic stop at the limit share one path, and
            // stopRecording ignores a call once the timer is no longer Recording.
            QuaroliaAction.StopClick -> stopRecording()

            QuaroliaAction.RecordingStopped -> stopRecording()

            QuaroliaAction.CloseClick -> {
                analytics.logRefaceDoneTap(null, null, null, null, refaceType)
                sendEffect(CloseEffectSupplier)
            }

            QuaroliaAction.BackClick -> navigateBack()

            // Delete only changes a Record state. From any other state it only logs the tap.
            QuaroliaAction.DeleteClick -> {
                val session = analytics.session
                analytics.delegate.primary.log(
                    "user_content_delete_tap",
                    mapOf(
                        "session_id" to session.sessionId,
                        "content_type" to "animation",
                        "reface_type" to "voiceover",
                        "content_source" to session.contentSource.label
                    )
                )
                val uiState = state.value as? QuaroliaUiState.Record
                if (uiState != null) {
                    setState(SetStateOrDefault(uiState))
                }
            }

            // At the end of playback the timer is reset to not playing at position 0. The job is
            // cancelled only if the state still says it is playing.
            QuaroliaAction.PlaybackCompleted -> {
                val uiState = state.value as? QuaroliaUiState.Record
                val viewedTimerState = uiState?.timerState as? TimerState.Recorded
                if (uiState != null && viewedTimerState != null) {
                    if (viewedTimerState.isPlaying) animateJob?.cancel()
                    setState { uiState.copy(timerState = viewedTimerState.copy(isPlaying = false, position = 0L)) }
                }
            }

            // The state switches to processing before the job starts, and processingJob keeps the
            // job so that Back can cancel it.
            QuaroliaAction.ProceedClick -> {
                val uiState = state.value as? QuaroliaUiState.Record
                if (uiState != null && uiState.timerState is TimerState.Recorded) {
                    setState(SetStateWithNewState(this, uiState))
                    processingJob = viewModelScope.launch { proceedRecordedAudioJob(this@QuaroliaViewModel, uiState) }
                }
            }

            is QuaroliaAction.MuteClick -> {
                val item = action.item
                val muted = !item.isMuted
                viewModelScope.launch { toggleMuteJob(this@QuaroliaViewModel, muted) }
                val uiState = state.value as? QuaroliaUiState.Result
                if (uiState != null) {
                    setState(ApplyResultState(uiState, item, muted))
                }
            }

            is QuaroliaAction.RecordAgainClick -> {
                val item = action.item
                analytics.logChangeMotionScreenOpen(item.content.segments.size, item.soundDuration, null, null, refaceType, null, null)
                val currentState = state.value
                if (currentState is QuaroliaUiState.Result) {
                    // Walk back through the previous states to the recording screen.
                    var previous = currentState.previousState()
                    while (previous != null && previous !is QuaroliaUiState.Record) {
                        previous = previous.previousState()
                    }
                    // The loop only ends on null or on a Record, so this cast cannot fail. If no
                    // Record is found, nothing changes.
                    val recordState = previous as QuaroliaUiState.Record?
                    if (recordState != null) {
                        setState(SetStateOrDefault(recordState))
                    }
                } else {
                    // Record-again outside a Result closes the screen.
                    sendEffect(CloseEffectSupplier)
                }
            }

            QuaroliaAction.Replay -> actionFlow.emit(Unit)

            QuaroliaAction.HelpClick -> sendEffect(HelpEffectSupplier)

            // Settings sends the InitialStateSupplier effect and leaves the state unchanged.
            QuaroliaAction.SettingsClick -> sendEffect(InitialStateSupplier)

            is QuaroliaAction.ShareClick -> {
                // Sharing runs in its own coroutine so that handleEvent does not wait for it.
                viewModelScope.launch { shareContentJob(this@QuaroliaViewModel, action.item, action.target) }
            }

            is QuaroliaAction.PermissionResult -> {
                val isPermissionGranted = action.granted
                analytics.logSessionEvent("mic_permission_popup_tapped", false)
                // The flag is set on the current state object directly, not through setState.
                state.value.setMicPermissionGranted(isPermissionGranted)
                if (!isPermissionGranted) {
                    sendEffect(PermissionDeniedEffectSupplier)
                }
            }

            is QuaroliaAction.RecordedDuration -> {
                val duration = action.duration
                val uiState = state.value as? QuaroliaUiState.Record
                val viewedTimerState = uiState?.timerState as? TimerState.Recorded
                if (uiState != null && viewedTimerState != null) {
                    // Recordings shorter than a second are discarded.
                    if (duration < 1000L) {
                        val currentUiState = state.value as? QuaroliaUiState.Record
                        if (currentUiState != null) {
                            setState(SetStateOrDefault(currentUiState))
                        }
                    } else {
                        setState(RecordedDurationUpdate(uiState, viewedTimerState, duration))
                    }
                }
            }

            QuaroliaAction.PermissionPopupShown -> {
                analytics.logSessionEvent("mic_permission_popup_shown", false)
            }

            else -> Unit
        }
    }

    /**
     * Back walks the backState chain, stops any take in progress, cancels and clears all three
     * jobs, and then either restores the earlier state or closes the screen.
     */
    fun navigateBack() {
        // The back target is read before the jobs are cancelled. A null target means there is no
        // earlier step, so the screen closes.
        // Loading and Processing have nothing to show on their own, so Back passes over them.
        val backState = generateSequence(state.value.backState()) { it.backState() }
            .firstOrNull { it !is QuaroliaUiState.Loading && it !is QuaroliaUiState.Processing }
        // Leaving a take that is still being recorded stops the recorder.
        if ((state.value as? QuaroliaUiState.Record)?.timerState is TimerState.Recording) recorder.stop()
        // Clearing the fields after cancelling lets a later PlayPauseClick or ProceedClick start
        // with empty job slots.
        animateJob?.cancel()
        playbackJob?.cancel()
        processingJob?.cancel()
        animateJob = null
        playbackJob = null
        processingJob = null
        analytics.logRefaceBackTap(null, null, null, AnalyticsLogger.SoundMode.VOICEOVER)

        if (backState == null) {
            sendEffect { QuaroliaEffect.Close }
        } else {
            setState { backState }
        }
    }

    /**
     * The recorder is stopped and the file is finalized on the IO dispatcher before the state is
     * read, so the Recorded timer below points to a complete file.
     */
    suspend fun stopRecording() {
        recorder.stop()
        withContext(Dispatchers.IO, AudioFinalizeJob(recorder))

        // If the screen is no longer in Record with a Recording timer, for example on a second
        // stop, the audio is finalized but the state is left unchanged.
        val tempUiState = state.value as? QuaroliaUiState.Record ?: return
        val prevTimerState = tempUiState.timerState as? TimerState.Recording ?: return
        val decibels = prevTimerState.decibels
        // The new Recorded timer keeps the decibel history from the Recording timer, points at
        // filePath, and keeps the back target of the state current when the lambda runs.
        setState {
            QuaroliaUiState.Record(
                args.processingResult.title,
                TimerState.Recorded(decibels, Uri.parse(filePath), false, 0L, 0L),
                tempUiState.isMicPermissionGranted,
                this@QuaroliaViewModel.state.value.backState()
            )
        }
    }
}
