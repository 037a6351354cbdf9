/*
 * Rows of the home list: either a new-content banner with an optional url, or a catalog collection
 * read through a flow.
 */
package contract

import collection.ItemCollection
import kotlinx.coroutines.flow.Flow

/**
 * One row of the home list.
 */
sealed class HomeItem {
    data class NewContentBanner(val title: String, val url: String?, val actionTitle: String) : HomeItem()

    /** A catalog collection; [collection] emits null until the collection is cached. */
    data class Collection(val id: Long, val collection: Flow<ItemCollection?>) : HomeItem()
}
