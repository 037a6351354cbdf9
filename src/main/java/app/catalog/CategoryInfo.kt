/*
 * Holds the fields of Category except items and hasNew.
 */
package app.catalog

data class CategoryInfo(
    val id: Long,
    val title: String,
    val sortIndex: Int,
    val withSeeAll: Boolean,
    val nextCursor: String?,
    val isPro: Boolean,
)
