package app.catalog

/**
 * A motion as a category lists it.
 */
data class CategoryItem(
    val id: Long,
    val title: String,
    val previewUrl: String,
    val isPro: Boolean,
)
