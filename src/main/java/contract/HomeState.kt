/*
 * Home screen states. Every case carries the session id and premium flag; only Content holds the
 * rows, the subscription flag and the row last shown.
 */
package contract

sealed class HomeState {
    data class Loading(val sessionId: String, val isPremium: Boolean) : HomeState()

    data class Ready(val sessionId: String, val isPremium: Boolean) : HomeState()

    data class Content(
        val sessionId: String,
        val isPremium: Boolean,
        val items: List<HomeItem>,
        val isNewContentSubscribed: Boolean,
        val shownElement: HomeItem? = null
    ) : HomeState()
}
