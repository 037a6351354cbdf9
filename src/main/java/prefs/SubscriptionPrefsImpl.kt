/*
 * Uploads audio by uri through the voice-over server on the IO dispatcher, returning the server's
 * string, or the thrown error, as a Result.
 */
package prefs

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import subscription.SubscriptionPrefs
import voiceserver.VoiceOverServer

class SubscriptionPrefsImpl(private val server: VoiceOverServer) : SubscriptionPrefs {
    override suspend fun uploadAudio(uri: Uri): Result<String> =
        withContext(Dispatchers.IO) { runCatching { server.upload(uri) } }
}
