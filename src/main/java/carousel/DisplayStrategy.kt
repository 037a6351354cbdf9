/*
 * Picks the collection the carousel shows and the index it opens on; Search also keeps its query.
 * Being Serializable, it can be put in a Bundle.
 */
package carousel

import java.io.Serializable

/**
 * Which motions the carousel shows: a collection opened on its motion at index, or the same for a
 * collection reached through a search query.
 */
sealed class DisplayStrategy : Serializable {
    abstract val collectionId: Long
    abstract val index: Int

    data class Collection(override val collectionId: Long, override val index: Int) : DisplayStrategy()

    data class Search(val query: String, override val collectionId: Long, override val index: Int) : DisplayStrategy()
}
