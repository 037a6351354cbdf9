/*
 * Turns page changes of an Accompanist pager into direction callbacks by observing currentPage as
 * a snapshot flow inside a LaunchedEffect keyed on the pager state.
 */
package swipe

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import pager.ScrollDirection

/** Calls onSwipe each time the pager settles on another page, with the direction it moved in. */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun SwipeDirectionEffect(pagerState: PagerState, onSwipe: (ScrollDirection) -> Unit) {
    // rememberUpdatedState lets the running effect call the latest onSwipe without restarting when
    // the lambda changes.
    val callback = rememberUpdatedState(onSwipe)
    LaunchedEffect(pagerState) {
        // The starting page is the baseline, so the flow's first emission triggers no callback.
        var previous = pagerState.currentPage
        snapshotFlow { pagerState.currentPage }.collect { page ->
            if (page != previous) {
                // Moving from page 2 to 4 gives Forward(4); any move to a lower page gives
                // Backward with the new page.
                callback.value(if (page > previous) ScrollDirection.Forward(page) else ScrollDirection.Backward(page))
                previous = page
            }
        }
    }
}
