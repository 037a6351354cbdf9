package voiceserver

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * Stand-in for the voice-over upload and processing server, which these machines cannot reach. It
 * keeps uploads in a cache folder and answers a processing request from its input: the voiced
 * result of a content is the uploaded take of its edited segment, written under the content's id.
 */
class VoiceOverServer(context: Context) {
    private val storage = File(context.cacheDir, "voiceover_server").apply { mkdirs() }

    // Returns the url the upload is kept under.
    fun upload(uri: Uri): String {
        val source = File(requireNotNull(uri.path))
        val target = File(storage, "upload_${System.nanoTime()}_${source.name}")
        source.copyTo(target, overwrite = true)
        return Uri.fromFile(target).toString()
    }

    fun process(contentUrl: String, editedSegments: Map<String, String>, watermark: Boolean): File {
        val take = editedSegments.keys.map { File(requireNotNull(Uri.parse(it).path)) }.firstOrNull { it.exists() }
            ?: throw IllegalArgumentException("no uploaded take for $contentUrl")
        val name = (Uri.parse(contentUrl).lastPathSegment ?: "content").substringBeforeLast('.')
        val output = File(storage, "voiceover_${name}${if (watermark) "_wm" else ""}.wav")
        return take.copyTo(output, overwrite = true)
    }
}
