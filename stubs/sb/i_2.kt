// Stands for com.google.accompanist.pager.PagerState (accompanist-pager): d animateScrollToPage.
@file:OptIn(ExperimentalPagerApi::class)

package sb

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

data class i_2(val state: PagerState) {
    suspend fun d(page: Int, pageOffset: Float) = state.animateScrollToPage(page, pageOffset)
}
