package catalog

/**
 * The analytics view of a category: content_category_id, content_category_title and the flags
 * behind content_labels.
 */
data class Category(
    val id: Long,
    val title: String,
    val isPro: Boolean,
    val isNew: Boolean,
)
