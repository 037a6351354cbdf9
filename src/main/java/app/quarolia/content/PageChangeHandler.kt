/*
 * Handles a page pick: writes the page into pageState at once, then launches scrollToPageCoroutine
 * in scope, so the state changes before the launched scroll runs.
 */
package app.quarolia.content

import g1.j1_2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PageChangeHandler(
    private val scope: CoroutineScope,
    private val pageState: j1_2<ContentPage>,
    private val pagerState: sb.i_2
) : (ContentPage) -> Unit {
    override fun invoke(currentPage: ContentPage) {
        pageState.value = currentPage
        scope.launch {
            scrollToPageCoroutine(pagerState, currentPage)
        }
    }
}
