/*
 * Reads the home layout, paywall mode and in-app update switch from the remote config on every
 * call, without caching them.
 */
package config

import configserver.RemoteConfigServer
import java.util.UUID

/**
 * The app's settings as the remote config serves them, plus the id of this app session.
 */
class AppConfig(private val remoteConfig: RemoteConfigServer) {

    /**
     * Created once per AppConfig instance, so sessionId returns the same value for that instance's
     * whole lifetime.
     */
    private val sessionId = UUID.randomUUID().toString()

    fun sessionId(): String = sessionId

    fun collections(): List<CollectionConfig> {
        // type, id and enabled are required: if one is missing, getString, getLong or getBoolean
        // throws JSONException. A missing title or action_title becomes an empty string, and an
        // empty url becomes null.
        val array = remoteConfig.getArray("home_collections")
        return (0 until array.length()).map { index ->
            val item = array.getJSONObject(index)
            CollectionConfig(
                type = item.getString("type"),
                id = item.getLong("id"),
                isEnabled = item.getBoolean("enabled"),
                title = item.optString("title"),
                url = item.optString("url").ifEmpty { null },
                actionTitle = item.optString("action_title")
            )
        }
    }

    /**
     * valueOf needs the exact constant name, such as EVERY_START; any other string throws
     * IllegalArgumentException.
     */
    fun paywallMode(): PaywallMode = PaywallMode.valueOf(remoteConfig.getString("paywall_mode"))

    fun isInAppUpdateEnabled(): Boolean = remoteConfig.getBoolean("in_app_update_enabled")
}

/**
 * One entry of the home screen layout: a catalog collection or the new-content banner.
 */
data class CollectionConfig(
    val type: String,
    val id: Long,
    val isEnabled: Boolean,
    val title: String,
    val url: String?,
    val actionTitle: String
)

/**
 * How often the paywall shows at app start, in ordinal order.
 */
enum class PaywallMode { EVERY_START, EVERY_SECOND_START, NEVER }
