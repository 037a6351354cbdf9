/*
 * Keeps the accumulated results of a paged search, with callers supplying the page loader and the
 * next-page key.
 */
package search

/**
 * A search by query Q giving items T: loadNextItems runs load for the stored query and adds what
 * it finds to items. onStart and onEnd run around each load, errors go to onError.
 */
class SearchState<Q, T>(
    var query: Q?,
    private val onStart: () -> Unit,
    private val load: suspend (Q) -> Result<T>,
    private val nextKey: () -> Any?,
    private val onError: (Throwable) -> Unit,
    private val onEnd: () -> Unit,
) {
    var items: List<T> = emptyList()
        private set

    suspend fun loadNextItems() {
        // With no query nothing runs, not even onStart or onEnd.
        val current = query ?: return
        onStart()
        // Without a key of a next page the search starts over.
        val loaded = if (nextKey() == null) emptyList() else items
        load(current)
            .onSuccess { items = loaded + it }
            .onFailure(onError)
        onEnd()
    }
}
