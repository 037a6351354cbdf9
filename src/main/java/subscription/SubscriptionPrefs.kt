/*
 * Declares one suspend upload call whose outcome comes back wrapped in Result.
 */
package subscription

import android.net.Uri

// Uploads a recorded take; the result is the url it is kept under.
interface SubscriptionPrefs {
    suspend fun uploadAudio(uri: Uri): Result<String>
}
