/*
 * A recorder screen is idle, recording with its amplitudes and time, or holding a recorded take
 * with its playback position and duration.
 */
package recorder

import android.net.Uri

sealed class TimerState {
    data class Idle(val decibels: List<Float>?) : TimerState()

    // A take in progress: the amplitudes so far and the elapsed time up to the limit (ms).
    data class Recording(val decibels: List<Float>, val elapsed: Long, val limit: Long) : TimerState()

    data class Recorded(
        val decibels: List<Float>,
        val uri: Uri,
        val isPlaying: Boolean,
        val duration: Long,
        val position: Long,
    ) : TimerState()
}
