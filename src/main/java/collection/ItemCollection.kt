/*
 * A cached catalog collection as the home rows use it. Each CollectionItem carries one motion's
 * ids, texts, URLs and pro flag.
 */
package collection

/**
 * A catalog collection as cached: its motions in the catalog's order.
 */
data class ItemCollection(
    val id: Long,
    val title: String,
    val isPremium: Boolean,
    val cursor: String?,
    val items: List<CollectionItem>
)

data class CollectionItem(
    val id: Long,
    val videoId: String,
    val title: String,
    val previewUrl: String,
    val videoUrl: String,
    val isPro: Boolean
)
