/*
 * Reads a session id from SharedPreferences and creates one on first use; later calls return the
 * stored id.
 */
package state

import android.content.SharedPreferences
import java.util.UUID

/**
 * The stored analytics session. On a fresh install current() returns an empty id and stores a new
 * one, so only the first launch sees no id.
 */
class SessionState(private val prefs: SharedPreferences) {

    fun current(): Session {
        val id = prefs.getString(KEY_ID, null).orEmpty()
        // The new id comes from a random UUID and is written with apply, which is asynchronous.
        // The returned Session holds the value read before the write.
        if (id.isEmpty()) prefs.edit().putString(KEY_ID, UUID.randomUUID().toString()).apply()
        return Session(id)
    }

    data class Session(val id: String)

    private companion object {
        const val KEY_ID = "session_id"
    }
}
