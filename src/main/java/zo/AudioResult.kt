/*
 * Holds one processed voice-over result. soundDuration turns file size into milliseconds, so
 * 88,244 bytes gives (88,244 − 44) × 1000 / 88,200 = 1,000 ms. withMuted returns a copy that
 * differs only in isMuted.
 */
package zo

import quarolia.model.RecordingItem
import java.io.File

/**
 * A processed voice-over: the output file, the take it came from, how many segments were voiced
 * and whether it carries the watermark (non-subscribers).
 */
data class AudioResult(
    val file: File,
    val content: RecordingItem,
    val count: Int,
    val watermark: Boolean,
    val isMuted: Boolean = false,
) {
    // 16-bit mono 44.1 kHz after the 44-byte header
    val soundDuration: Int get() = ((file.length() - 44).coerceAtLeast(0) * 1000 / (44100 * 2)).toInt()

    fun withMuted(muted: Boolean): AudioResult = copy(isMuted = muted)
}
