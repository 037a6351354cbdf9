/*
 * Models the screen as one of four states (Loading, Record, Processing, Result), each able to
 * point at the state Back leads to. Those back states form a chain. The mic flag is the one
 * mutable part. setMicPermissionGranted writes it and bumps a Compose snapshot counter, and
 * hasMicPermission reads that counter, so a composable that calls it recomposes when the flag
 * flips.
 */
package revoicecontract

import androidx.compose.runtime.mutableIntStateOf
import quarolia.model.RecordingItem
import quarolia.presentation.hint.RecordingHint
import recorder.TimerState
import result.ResultMode
import zo.AudioResult

/**
 * The voice-over screen's states. Each carries the mic permission flag and the state Back returns to.
 */
sealed class QuaroliaUiState {
    abstract var isMicPermissionGranted: Boolean
    abstract val backState: QuaroliaUiState?

    // Bumped when the flag is changed in place, so a screen showing this state reads the change.
    private val micPermissionChanges = mutableIntStateOf(0)

    /**
     * The counter is read only to register a snapshot read; the value returned is always the plain
     * flag.
     */
    fun hasMicPermission(): Boolean = isMicPermissionGranted.also { micPermissionChanges.intValue }

    /**
     * Without this name the JVM method would clash with the setter Kotlin generates for the var
     * isMicPermissionGranted, which has the same signature.
     */
    @JvmName("updateMicPermission")
    fun setMicPermissionGranted(granted: Boolean) {
        isMicPermissionGranted = granted
        micPermissionChanges.intValue++
    }

    fun backState(): QuaroliaUiState? = backState

    /**
     * Returns the same field as backState(); the two are interchangeable.
     */
    fun previousState(): QuaroliaUiState? = backState

    /**
     * Loading never has a back state and always starts with the permission flag off.
     */
    data class Loading(val progress: Int) : QuaroliaUiState() {
        override var isMicPermissionGranted = false
        override val backState: QuaroliaUiState? = null
    }

    data class Record(
        val title: String,
        val timerState: TimerState,
        override var isMicPermissionGranted: Boolean,
        override val backState: QuaroliaUiState?,
        val hint: RecordingHint.Message = RecordingHint.Message(null),
    ) : QuaroliaUiState()

    data class Processing(
        val isAdShown: Boolean,
        val recording: RecordingItem,
        override var isMicPermissionGranted: Boolean,
        override val backState: QuaroliaUiState?,
    ) : QuaroliaUiState()

    data class Result(
        val audio: AudioResult,
        val mode: ResultMode,
        val shared: Boolean,
        val paywallChecked: Boolean,
        override var isMicPermissionGranted: Boolean,
        override val backState: QuaroliaUiState?,
    ) : QuaroliaUiState()

    /**
     * For a Record whose backState is a Record with an Idle timer, fromRecording gives that inner
     * Record. A null back state, a non-Record one or a non-Idle timer gives null.
     */
    companion object {
        // The idle recording state a take started from, if the take's back state is one.
        fun fromRecording(state: Record): QuaroliaUiState? =
            (state.backState as? Record)?.takeIf { it.timerState is TimerState.Idle }
    }
}
