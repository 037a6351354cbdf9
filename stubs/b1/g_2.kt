// Stands for com.google.accompanist.pager.PagerStateKt (accompanist-pager): h rememberPagerState.
@file:OptIn(ExperimentalPagerApi::class)

package b1

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.rememberPagerState
import g1.compose
import sb.i_2

object g_2 {
    /**
     * changed is ignored here, unlike Compose, which uses it.
     */
    @Suppress("UNUSED_PARAMETER")
    fun h(initialPage: Int, composer: g1.g_2, changed: Int): i_2 =
        i_2(composer.compose { rememberPagerState(initialPage) })
}
