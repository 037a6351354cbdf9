/*
 * A thin wrapper over SharedPreferences: reads return the given default when a key is absent, and
 * writes go through apply.
 */
package datasource

import android.content.Context

/**
 * The app's key-value store, kept in one private SharedPreferences file.
 */
class SimpleDataSource(context: Context) {

    private val prefs = context.getSharedPreferences("revive_storage", Context.MODE_PRIVATE)

    fun getBoolean(key: String, default: Boolean = false): Boolean = prefs.getBoolean(key, default)

    fun putBoolean(key: String, value: Boolean) {
        // apply updates memory at once and writes to disk in the background.
        prefs.edit().putBoolean(key, value).apply()
    }

    fun getLong(key: String, default: Long = 0L): Long = prefs.getLong(key, default)

    /**
     * The value comes before the key here, the reverse of putBoolean.
     */
    fun putLong(value: Long, key: String) {
        prefs.edit().putLong(key, value).apply()
    }
}
