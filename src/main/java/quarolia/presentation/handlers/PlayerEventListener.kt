/*
 * Forwards playback states from the player to the view model through onEvent. Of all the
 * overrides, only F has a body: it maps state 3 to a RecordedDuration built from
 * player.getDuration() and state 4 to PlaybackCompleted. Every other callback returns Unit and
 * drops its arguments, so errors, position jumps and loading changes never reach the view model
 * from here.
 */
package quarolia.presentation.handlers

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.device.DeviceInfo
import com.google.android.exoplayer2.j_2
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.exoplayer2.w_2
import revive.app.feature.quarolia.main.presentation.QuaroliaViewModel
import revoicecontract.QuaroliaAction

/**
 * Holds no mutable state; player is read only inside F.
 */
class PlayerEventListener(
    val player: j_2,
    val viewModel: QuaroliaViewModel,
) : w_2.c_2 {
    /**
     * Like each empty override that follows, this ignores its argument.
     */
    override fun A(state: Int) = Unit
    override fun D(commands: w_2.a_2) = Unit
    override fun E(metadata: Metadata) = Unit

    // State 3 reports the duration, state 4 the end of playback.
    override fun F(state: Int) {
        // Any state other than 3 or 4 is ignored. Each new entry into state 3 sends another
        // RecordedDuration with the duration at that moment.
        when (state) {
            // The duration is read when the callback arrives, not stored, so it is whatever the
            // player reports at that moment.
            3 -> viewModel.onEvent(QuaroliaAction.RecordedDuration(player.getDuration()))
            // PlaybackCompleted carries no position or duration.
            4 -> viewModel.onEvent(QuaroliaAction.PlaybackCompleted)
        }
    }
    override fun I(deviceInfo: DeviceInfo) = Unit
    override fun J(
        reason: Int,
        oldPosition: w_2.d_2,
        newPosition: w_2.d_2,
    ) = Unit
    override fun L(mediaMetadata: MediaMetadata) = Unit
    override fun M(isLoading: Boolean) = Unit
    override fun Q(reason: Int, playWhenReady: Boolean) = Unit
    override fun R(repeatMode: Int) = Unit
    override fun T(cues: List<*>) = Unit
    override fun W(width: Int, height: Int) = Unit
    override fun X(playbackParameters: PlaybackParameters) = Unit
    /**
     * Player errors are dropped here and in j0, so the view model receives none from this
     * listener.
     */
    override fun Z(error: ExoPlaybackException) = Unit
    override fun a0(timeline: Timeline) = Unit
    override fun b(trackGroups: TrackGroupArray) = Unit
    override fun b0(isPlaying: Boolean) = Unit
    override fun d0(volume: Int, muted: Boolean) = Unit
    override fun e0(volume: Float) = Unit
    override fun f0(player: w_2, events: w_2.b_2) = Unit
    override fun g() = Unit
    override fun g0(audioSessionId: Int) = Unit
    override fun h() = Unit
    override fun h0(mediaItem: MediaItem, reason: Int) = Unit
    override fun i(shuffleModeEnabled: Boolean) = Unit
    override fun i0(state: Int, playWhenReady: Boolean) = Unit
    override fun j0(error: ExoPlaybackException) = Unit
    override fun l(videoSize: VideoSize) = Unit
    override fun p0(skipSilenceEnabled: Boolean) = Unit
    override fun s(audioAttributes: AudioAttributes) = Unit
    override fun t() = Unit
    override fun x() = Unit
}
