/*
 * Runs one server processing call on the IO dispatcher with the audio url, edited segments and
 * watermark flag. It returns the resulting file wrapped in Output, or the thrown error, inside a
 * Result.
 */
package quarolia.domain

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import voiceserver.VoiceOverServer
import java.io.File

// Sends a voice-over take to the processing server.
class Quarolia(private val server: VoiceOverServer) {
    class Params(
        val audioUrl: String,
        val voiceId: String?,
        val language: String?,
        val editedSegments: Map<String, String>,
        val watermark: Boolean,
    )

    class Output(val item: File)

    suspend fun quarolia(params: Params): Result<Output> = withContext(Dispatchers.IO) {
        runCatching { Output(server.process(params.audioUrl, params.editedSegments, params.watermark)) }
    }
}
