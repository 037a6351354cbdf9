package app.quarolia.content

import c1.i5_2

internal class ItemListLambda(
    private val items: List<i5_2>,
    private val page: ContentPage,
    private val changed: Int
) : (g1.g_2, Int) -> Unit {
    override fun invoke(composer: g1.g_2, composerChanged: Int) {
        // The stored changed gets bit 1 set; composerChanged is never used.
        itemList(items, page, composer, changed or 1)
    }
}
