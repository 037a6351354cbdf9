/*
 * Shared state of one take. AudioWriteJob reads the record, the stream and the flag, and clears
 * the first two when it ends. AudioFinalizeJob waits on recordingJob.
 */
package recorder

import android.media.AudioFormat
import android.media.AudioRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import java.io.DataOutputStream

/**
 * Records 16-bit PCM from [audioSource] into [filePath]; the view model opens the stream and the
 * AudioRecord, AudioWriteJob writes the samples and AudioFinalizeJob turns the file into a WAV.
 */
class AudioRecorder(val filePath: String, val sampleRate: Int, val channels: Int, val audioSource: Int) {
    /**
     * Any count but 1, such as 2, selects stereo.
     */
    val channelMask: Int = if (channels == 1) AudioFormat.CHANNEL_IN_MONO else AudioFormat.CHANNEL_IN_STEREO
    /**
     * Counted in bytes; the write job reads into bufferSize / 2 shorts.
     */
    var bufferSize = 0
    var outputStream: DataOutputStream? = null
    var audioRecord: AudioRecord? = null
    /**
     * Volatile so the write loop on another thread sees the write that stop makes.
     */
    @Volatile var isRecording = false
    var recordingJob: Job? = null
    val scope = CoroutineScope(SupervisorJob())

    // Peak amplitude of each buffer, 0..1
    val amplitudes = MutableSharedFlow<Float>(extraBufferCapacity = 64)
    // Success with the file path when a take is written, failure when recording broke off.
    val results = MutableSharedFlow<Result<String>>(extraBufferCapacity = 1)
    /**
     * With no collector a result is dropped; the one-slot buffer lets a busy collector still get
     * it.
     */
    val events: SharedFlow<Result<String>> get() = results

    // The write job sees the flag, stops the AudioRecord and closes the file.
    fun stop() {
        isRecording = false
    }
}
