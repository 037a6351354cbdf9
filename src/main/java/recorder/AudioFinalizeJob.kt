/*
 * Runs after recording as a suspend function over a scope. It reads the raw sample file that
 * AudioWriteJob wrote fully into memory. It then rewrites the file from the start, header first,
 * taking the rate and channel count from the recorder.
 */
package recorder

import app.util.ByteOrderOutputStream
import kotlinx.coroutines.CoroutineScope
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.nio.ByteOrder

/**
 * Waits for the write job, then puts the 44-byte WAV header (PCM, little-endian fields) in front of
 * the raw samples. A file that already starts with RIFF is left as it is.
 */
class AudioFinalizeJob(val recorder: AudioRecorder) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Waits until the write loop has closed the file; with no job set it does not wait.
        recorder.recordingJob?.join()
        val file = File(recorder.filePath)
        if (!file.exists()) return
        val data = file.readBytes()
        // The check keeps a second run from adding a second header.
        if (data.size >= 4 && String(data, 0, 4, Charsets.US_ASCII) == "RIFF") return
        val bitsPerSample = 16
        // 44100 Hz mono gives 44100 * 1 * 16 / 8 = 88200 bytes per second.
        val byteRate = recorder.sampleRate * recorder.channels * bitsPerSample / 8
        // FileOutputStream empties the file on open, which is why the samples were read first.
        ByteOrderOutputStream(BufferedOutputStream(FileOutputStream(file)), ByteOrder.LITTLE_ENDIAN).use { out ->
            out.write("RIFF".toByteArray(Charsets.US_ASCII))
            // Counts everything after this field: 36 header bytes plus the samples, so 1000 sample
            // bytes give 1036.
            out.writeInt(36 + data.size)
            out.write("WAVE".toByteArray(Charsets.US_ASCII))
            out.write("fmt ".toByteArray(Charsets.US_ASCII))
            out.writeInt(16)
            out.writeShort(1)
            out.writeShort(recorder.channels.toShort())
            out.writeInt(recorder.sampleRate)
            out.writeInt(byteRate)
            // Bytes per frame: 2 for mono, 4 for stereo.
            out.writeShort((recorder.channels * bitsPerSample / 8).toShort())
            out.writeShort(bitsPerSample.toShort())
            out.write("data".toByteArray(Charsets.US_ASCII))
            out.writeInt(data.size)
            out.write(data)
        }
    }
}
