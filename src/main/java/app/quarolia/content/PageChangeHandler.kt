package app.quarolia.content

import g1.j1_2

import um.b
import um.d0_2

internal class PageChangeHandler(
    private val scope: d0_2,
    private val pageState: j1_2<ContentPage>,
    private val pagerState: sb.i_2
) : (ContentPage) -> Unit {
    override fun invoke(currentPage: ContentPage) {
        // The page is stored before the scroll is launched, so the selector and the pager target
        // agree.
        pageState.value = currentPage
        scope.b {
            scrollToPageCoroutine(pagerState, currentPage)
        }
    }
}
