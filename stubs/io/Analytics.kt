// Stand-in for the remote analytics services (the app's primary and secondary event loggers and
// its user properties), which this machine cannot reach: each event is written, with its name and
// parameters, as one Logcat line under the tag "Analytics".
package io

import android.util.Log

class Analytics {
    val primary = EventLogger("primary")
    val secondary = EventLogger("secondary")
    val userProperties = UserProperties()

    class EventLogger(private val name: String) {
        fun log(event: String, params: Map<String, Any?>) {
            Log.i(TAG, "$name event=$event params=$params")
        }
    }

    class UserProperties {
        fun setProperty(value: String, key: String) {
            Log.i(TAG, "user_property $key=$value")
        }
    }

    private companion object {
        const val TAG = "Analytics"
    }
}
