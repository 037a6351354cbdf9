// Adapter for ExoPlayer 2.14.2's com.google.android.exoplayer2.Player and its nested types, under their shrunk names:
// a_2 Player.Commands, b_2 Player.Events, c_2 Player.Listener, d_2 Player.PositionInfo.
package com.google.android.exoplayer2

import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.device.DeviceInfo
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.video.VideoSize

interface w_2 {
    class a_2(val commands: Player.Commands)
    class b_2(val events: Player.Events)
    class d_2(val positionInfo: Player.PositionInfo)

    // Player.Listener (it has onMetadata, onCues and the device/audio callbacks, which
    // EventListener lacks); bridge() hands the real player's callbacks on to it. Slots of a unique
    // argument shape follow from their types; within a shared shape (Int: A R g0; Boolean: M b0 i
    // p0; (Int, Boolean): Q i0; List: T; none: g h t x; ExoPlaybackException: Z j0) the pairing is
    // not fixed by any evidence, and the app acts only on F (onPlaybackStateChanged: 3 ready, 4 ended).
    interface c_2 {
        fun A(state: Int) = Unit
        fun D(commands: a_2) = Unit
        fun E(metadata: Metadata) = Unit
        fun F(state: Int) = Unit
        fun I(deviceInfo: DeviceInfo) = Unit
        fun J(reason: Int, oldPosition: d_2, newPosition: d_2) = Unit
        fun L(mediaMetadata: MediaMetadata) = Unit
        fun M(isLoading: Boolean) = Unit
        fun Q(reason: Int, playWhenReady: Boolean) = Unit
        fun R(repeatMode: Int) = Unit
        fun T(cues: List<*>) = Unit
        fun W(width: Int, height: Int) = Unit
        fun X(playbackParameters: PlaybackParameters) = Unit
        fun Z(error: ExoPlaybackException) = Unit
        fun a0(timeline: Timeline) = Unit
        fun b(trackGroups: TrackGroupArray) = Unit
        fun b0(isPlaying: Boolean) = Unit
        fun d0(volume: Int, muted: Boolean) = Unit
        fun e0(volume: Float) = Unit
        fun f0(player: w_2, events: b_2) = Unit
        fun g() = Unit
        fun g0(audioSessionId: Int) = Unit
        fun h() = Unit
        fun h0(mediaItem: MediaItem, reason: Int) = Unit
        fun i(shuffleModeEnabled: Boolean) = Unit
        fun i0(state: Int, playWhenReady: Boolean) = Unit
        fun j0(error: ExoPlaybackException) = Unit
        fun l(videoSize: VideoSize) = Unit
        fun p0(skipSilenceEnabled: Boolean) = Unit
        fun s(audioAttributes: AudioAttributes) = Unit
        fun t() = Unit
        fun x() = Unit

        companion object {
            /**
             * Real Player.Listener callbacks carry more than this bridge hands on: the timeline
             * change reason and the track selections are dropped, and no callback here ever
             * reaches Z, t or x.
             */
            fun bridge(player: w_2, listener: c_2): Player.Listener = object : Player.Listener {
                override fun onPlaybackSuppressionReasonChanged(reason: Int) = listener.A(reason)
                override fun onAvailableCommandsChanged(commands: Player.Commands) = listener.D(a_2(commands))
                override fun onMetadata(metadata: Metadata) = listener.E(metadata)
                override fun onPlaybackStateChanged(state: Int) = listener.F(state)
                override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) = listener.I(deviceInfo)
                override fun onPositionDiscontinuity(
                    oldPosition: Player.PositionInfo,
                    newPosition: Player.PositionInfo,
                    reason: Int,
                ) = listener.J(reason, d_2(oldPosition), d_2(newPosition))
                override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) = listener.L(mediaMetadata)
                override fun onIsLoadingChanged(isLoading: Boolean) = listener.M(isLoading)
                override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) =
                    listener.Q(reason, playWhenReady)
                override fun onRepeatModeChanged(repeatMode: Int) = listener.R(repeatMode)
                override fun onCues(cues: List<Cue>) = listener.T(cues)
                override fun onSurfaceSizeChanged(width: Int, height: Int) = listener.W(width, height)
                override fun onPlaybackParametersChanged(parameters: PlaybackParameters) = listener.X(parameters)
                override fun onPlayerError(error: ExoPlaybackException) = listener.j0(error)
                override fun onTimelineChanged(timeline: Timeline, reason: Int) = listener.a0(timeline)
                override fun onTracksChanged(
                    trackGroups: TrackGroupArray,
                    trackSelections: com.google.android.exoplayer2.trackselection.TrackSelectionArray,
                ) = listener.b(trackGroups)
                override fun onIsPlayingChanged(isPlaying: Boolean) = listener.b0(isPlaying)
                override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) = listener.d0(volume, muted)
                override fun onVolumeChanged(volume: Float) = listener.e0(volume)
                // Hands on the player given to bridge, not the player ExoPlayer names in the
                // callback.
                override fun onEvents(p: Player, events: Player.Events) = listener.f0(player, b_2(events))
                override fun onRenderedFirstFrame() = listener.g()
                override fun onAudioSessionIdChanged(audioSessionId: Int) = listener.g0(audioSessionId)
                override fun onSeekProcessed() = listener.h()
                // ExoPlayer may report a transition with a null media item, but the bridge drops
                // it, so h0 never sees that case.
                override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                    if (mediaItem != null) listener.h0(mediaItem, reason)
                }
                override fun onShuffleModeEnabledChanged(enabled: Boolean) = listener.i(enabled)
                override fun onPlayerStateChanged(playWhenReady: Boolean, state: Int) = listener.i0(state, playWhenReady)
                override fun onVideoSizeChanged(videoSize: VideoSize) = listener.l(videoSize)
                override fun onSkipSilenceEnabledChanged(enabled: Boolean) = listener.p0(enabled)
                override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) = listener.s(audioAttributes)
            }
        }
    }
}
