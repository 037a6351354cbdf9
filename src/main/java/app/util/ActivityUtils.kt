/*
 * Bridges a plain Context to activity work: finding the hosting Activity, and opening a link
 * through an ACTION_VIEW intent.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri

/**
 * Walks the wrapper chain of [context] down to its activity; null when there is none.
 */
fun findActivity(context: Context): Activity? {
    var current: Context? = context
    // The walk ends at the first context that is not a ContextWrapper, such as a base context, and
    // then gives null.
    while (current is ContextWrapper) {
        if (current is Activity) {
            return current
        }
        current = current.baseContext
    }
    return null
}

/**
 * Opens [url] in a browser; throws ActivityNotFoundException when nothing can show it.
 */
fun openUrl(activity: Activity, url: String) {
    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
