package configserver

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject
import revive.app.R

/**
 * Stand-in for the remote config service (these machines cannot reach it): serves the values
 * shipped in res/raw/remote_config.json; [set] changes a value the way a new fetch would.
 */
class RemoteConfigServer(context: Context) {

    private val values = JSONObject(
        context.resources.openRawResource(R.raw.remote_config).bufferedReader().use { it.readText() }
    )

    fun getString(key: String): String = values.getString(key)

    fun getBoolean(key: String): Boolean = values.getBoolean(key)

    fun getArray(key: String): JSONArray = values.getJSONArray(key)

    fun set(key: String, value: Any) {
        values.put(key, value)
    }
}
