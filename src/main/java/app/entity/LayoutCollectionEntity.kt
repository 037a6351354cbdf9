package app.entity

/** A row of layout_collection: one collection shown on home. */
data class LayoutCollectionEntity(
    val id: Long,
    val title: String,
    val audience: Int,
    val withSeeAll: Boolean,
    val sortIndex: Int,
    val cursor: String?,
)
