/*
 * Holds a search string together with the Long timestamp stored alongside it.
 */
package app.search

class SearchQuery(val query: String, val timestamp: Long)
