/*
 * Checks a Uri against the revive scheme and the known base routes, and holds an accepted route
 * until it is taken once.
 */
package deeplink

import android.net.Uri

/**
 * Decides whether a link is the app's (revive://<route>, where the route starts with the base route of
 * one of the app's destinations) and keeps the route it names for MainActivity to open.
 */
class DeeplinkManager(private val baseRoutes: Set<String>) {

    /**
     * Volatile, so a route stored on one thread is seen when it is read on another.
     */
    @Volatile
    private var pendingRoute: String? = null

    suspend fun handle(uri: Uri?): Boolean {
        if (uri == null || uri.scheme != SCHEME) return false
        val route = uri.toString().removePrefix("$SCHEME://")
        if (route.substringBefore('/').substringBefore('?') !in baseRoutes) return false
        pendingRoute = route
        return true
    }

    /** The route of the last handled link, once. */
    fun takePendingRoute(): String? = pendingRoute.also { pendingRoute = null }

    companion object {
        const val SCHEME = "revive"
    }
}
