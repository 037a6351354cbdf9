/*
 * Models a catalog category with its items, paging cursor and flags.
 */
package app.catalog

data class Category(
    val id: Long,
    val title: String,
    val sortIndex: Int,
    val items: List<CategoryItem>,
    val withSeeAll: Boolean = false,
    val isPro: Boolean = false,
    val nextCursor: String? = null,
    val hasNew: Boolean = false,
) {
    companion object {

        /**
         * Copies every other field unchanged. Because it is declared in the companion, callers
         * outside Category need that companion in scope or an import.
         */
        fun Category.withItems(newItems: ArrayList<CategoryItem>): Category {
            return Category(
                id = id,
                title = title,
                sortIndex = sortIndex,
                items = newItems,
                withSeeAll = withSeeAll,
                isPro = isPro,
                nextCursor = nextCursor,
                hasNew = hasNew,
            )
        }

    }
}
