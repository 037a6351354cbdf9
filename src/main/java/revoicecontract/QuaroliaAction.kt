/*
 * Lists every input the voice-over screen logic can receive: clicks, player and recorder events,
 * permission answers and a recorded length. Most carry no data and are singletons. The ones that
 * act on a result name the AudioResult, and ShareClick also names the target.
 */
package revoicecontract

import quarolia.model.RecordingItem
import share.ShareAction
import zo.AudioResult

sealed class QuaroliaAction {
    /**
     * Carries the same RecordingItem type that QuaroliaArgs holds and that
     * QuaroliaUiState.Processing shows.
     */
    data class Init(val processingResult: RecordingItem) : QuaroliaAction()
    object PlayPauseClick : QuaroliaAction()
    object RecordClick : QuaroliaAction()
    object StopClick : QuaroliaAction()
    object RecordingStopped : QuaroliaAction()
    object CloseClick : QuaroliaAction()
    object BackClick : QuaroliaAction()
    object DeleteClick : QuaroliaAction()
    object PlaybackCompleted : QuaroliaAction()
    object ProceedClick : QuaroliaAction()
    data class MuteClick(val item: AudioResult) : QuaroliaAction()
    data class RecordAgainClick(val item: AudioResult) : QuaroliaAction()
    object Replay : QuaroliaAction()
    object HelpClick : QuaroliaAction()
    object SettingsClick : QuaroliaAction()
    data class ShareClick(val item: AudioResult, val target: ShareAction) : QuaroliaAction()
    data class PermissionResult(val granted: Boolean) : QuaroliaAction()
    data class RecordedDuration(val duration: Long) : QuaroliaAction()
    object PermissionPopupShown : QuaroliaAction()
}
