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
 * Only F acts on anything. Every other callback does nothing.
 */
class PlayerEventListener(
    val player: j_2,
    val viewModel: QuaroliaViewModel,
) : w_2.c_2 {
    override fun A(state: Int) = Unit
    override fun D(adapter: w_2.a_2) = Unit
    override fun E(kotlin: Metadata) = Unit

    // State 3 reports the duration, state 4 the end of playback.
    override fun F(state: Int) {
        // Any state other than 3 or 4 is ignored. Each new entry into state 3 sends another
        // RecordedDuration with the duration at that moment.
        when (state) {
            3 -> viewModel.onEvent(QuaroliaAction.RecordedDuration(player.getDuration()))
            4 -> viewModel.onEvent(QuaroliaAction.PlaybackCompleted)
        }
    }
    override fun I(exception: DeviceInfo) = Unit
    override fun J(
        loop: Int,
        start: w_2.d_2,
        during: w_2.d_2,
    ) = Unit
    override fun L(audioAttributes: MediaMetadata) = Unit
    override fun M(b: Boolean) = Unit
    override fun Q(positions: Int, enabled: Boolean) = Unit
    override fun R(error: Int) = Unit
    override fun T(isLoading: List<*>) = Unit
    override fun W(stoppedPlayer: Int, duplicates: Int) = Unit
    override fun X(options: PlaybackParameters) = Unit
    override fun Z(items: ExoPlaybackException) = Unit
    override fun a0(itemCount: Timeline) = Unit
    override fun b(idling: TrackGroupArray) = Unit
    override fun b0(unraw: Boolean) = Unit
    override fun d0(b: Int, resourceChanged: Boolean) = Unit
    override fun e0(locallyScheduled: Float) = Unit
    override fun f0(oldState: w_2, state: w_2.b_2) = Unit
    override fun g() = Unit
    public override fun g0(is_arrayObject: Int) = Unit
    override fun h() = Unit
    public override fun h0(mediaItem: MediaItem, reason: Int) = Unit
    override fun i(normalizedFilterFiles: Boolean) = Unit
    override fun i0(state: Int, playWhenReady: Boolean) = Unit
    override fun j0(cause: ExoPlaybackException) = Unit
    override fun l(asString: VideoSize) = Unit
    override fun p0(b: Boolean) = Unit
    override fun s(audioAttributes: AudioAttributes) = Unit
    override fun t() = Unit
    override fun x() = Unit
}
