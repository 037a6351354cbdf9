/*
 * Loops reading shorts from the recorder's AudioRecord, writing each as two bytes and emitting
 * each buffer's peak, until the flag is cleared. Then it emits one result and, in every case,
 * stops and releases the record and closes the stream.
 */
package recorder

import kotlinx.coroutines.CoroutineScope
import java.io.IOException
import kotlin.math.abs

// Copies the AudioRecord's samples into the output file until the recorder stops.
class AudioWriteJob(val recorder: AudioRecorder) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Without a record or a stream it returns and emits no result.
        val record = recorder.audioRecord ?: return
        val out = recorder.outputStream ?: return
        // 4096 bytes make 2048 16-bit samples.
        val buffer = ShortArray(recorder.bufferSize / 2)
        try {
            while (recorder.isRecording) {
                val read = record.read(buffer, 0, buffer.size)
                if (read <= 0) continue
                var peak = 0
                for (i in 0 until read) {
                    // little-endian as WAV wants
                    out.writeByte(buffer[i].toInt() and 0xFF)
                    out.writeByte(buffer[i].toInt() shr 8 and 0xFF)
                    // The sample is widened first, so -32768 gives 32768 and the peak divided by
                    // 32768 stays at most 1.
                    peak = maxOf(peak, abs(buffer[i].toInt()))
                }
                // tryEmit drops a value the buffer can't hold rather than stall the loop.
                recorder.amplitudes.tryEmit(peak / 32768f)
            }
            // Reached only when the loop ends because the flag was cleared.
            recorder.results.tryEmit(Result.success(recorder.filePath))
        } catch (e: IOException) {
            recorder.results.tryEmit(Result.failure(e))
        } finally {
            record.stop()
            record.release()
            recorder.audioRecord = null
            out.close()
            recorder.outputStream = null
        }
    }
}
