package pager

import androidx.compose.runtime.Composable
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState

/** The motion pager's state, opened on initialPage. */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun rememberCarouselPagerState(initialPage: Int): PagerState = rememberPagerState(initialPage)
