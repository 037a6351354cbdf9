package search

/** A row of recent_searches; searching the same query again replaces its timestamp. */
data class RecentSearchEntity(val query: String, val timestamp: Long)
