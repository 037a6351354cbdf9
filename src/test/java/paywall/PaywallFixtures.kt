/*
 * Builds the objects the paywall tests share from the test application context and reads analytics
 * events back from the captured log. logged matches only lines tagged "Analytics" that contain
 * "event=<name> " with the trailing space, so asking for "sub_screen" does not match
 * "sub_screen_open".
 */
package paywall

import analytics.AnalyticsLogger
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import configserver.RemoteConfigServer
import org.json.JSONObject
import org.robolectric.shadows.ShadowLog
import state.SessionState

/** What the paywall tests share: the app's stand-ins, built as the app builds them. */
object PaywallFixtures {
    val context: Context get() = ApplicationProvider.getApplicationContext()

    fun analytics() = AnalyticsLogger(
        SessionState(context.getSharedPreferences("analytics", Context.MODE_PRIVATE)),
        io.Analytics(),
    )

    fun remoteConfig(key: String, value: String) = RemoteConfigServer(context).apply { set(key, JSONObject(value)) }

    fun logged(event: String) = ShadowLog.getLogs().any { it.tag == "Analytics" && it.msg.contains("event=$event ") }
}
