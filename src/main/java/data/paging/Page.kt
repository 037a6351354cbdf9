package data.paging

/** One page of content; nextKey is null on the last page. */
data class Page<T>(val items: List<T>, val nextKey: String? = null)
