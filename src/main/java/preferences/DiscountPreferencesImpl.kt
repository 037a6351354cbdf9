/*
 * Parses the remote string into a new DiscountConfig on every getConfig call. Nothing is cached,
 * so each call reflects the current remote value.
 */
package preferences

import configserver.RemoteConfigServer
import org.json.JSONObject

/**
 * Reads the discount config, a JSON object under [KEY], from the remote config.
 */
class DiscountPreferencesImpl(private val remoteConfig: RemoteConfigServer) : DiscountPreferences {

    override fun getConfig(): DiscountConfig {
        // The remote value must be a JSON object; anything else makes JSONObject throw
        // JSONException out of getConfig.
        val json = JSONObject(remoteConfig.getString(KEY))
        // Absent keys give null instead of throwing. features is likewise null unless its key
        // holds an array, whose items are read as strings.
        fun string(name: String) = if (json.has(name)) json.getString(name) else null
        fun int(name: String) = if (json.has(name)) json.getInt(name) else null
        return DiscountConfig(
            productId = string("product_id"),
            percent = int("percent"),
            enabled = json.optBoolean("enabled", false),
            title = string("title"),
            timerTitle = string("timer_title"),
            timerSeconds = int("timer_seconds"),
            features = json.optJSONArray("features")?.let { array -> List(array.length()) { array.getString(it) } },
            buttonTitle = string("button_title"),
            proText = string("pro_text"),
        )
    }

    companion object {
        const val KEY = "discount_popup"
    }
}
