/*
 * Holds tab positions, a page and flags, and re-calls itemList with them, setting bit 1 and
 * ignoring composerChanged.
 */
package app.quarolia.content

import androidx.compose.material.TabPosition

internal class ItemListLambda(
    private val items: List<TabPosition>,
    private val page: ContentPage,
    private val changed: Int
) : (g1.g_2, Int) -> Unit {
    override fun invoke(composer: g1.g_2, composerChanged: Int) {
        itemList(items, page, composer, changed or 1)
    }
}
