// Stands for com.google.accompanist.pager.Pager (accompanist-pager): a HorizontalPager(count); a
// set mask bit keeps that parameter's default.
@file:OptIn(ExperimentalPagerApi::class, ExperimentalSnapperApi::class)

package sb

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerDefaults
import dev.chrisbanes.snapper.ExperimentalSnapperApi
import g1.compose

object b_2 {
    @Suppress("UNUSED_PARAMETER", "DEPRECATION")
    fun a(
        count: Int,
        modifier: Modifier?,
        state: i_2,
        reverseLayout: Boolean,
        itemSpacing: Float,
        contentPadding: PaddingValues?,
        verticalAlignment: Alignment.Vertical?,
        flingBehavior: FlingBehavior?,
        key: ((Int) -> Any)?,
        userScrollEnabled: Boolean,
        content: ComposableLambda,
        composer: g1.g_2,
        changed: Int,
        changed1: Int,
        mask: Int
    ) = composer.compose {
        fun given(bit: Int) = mask and (1 shl bit) == 0
        // Mask bit 2 is never read, so the passed state is always used, whereas the real
        // HorizontalPager's default remembers a new PagerState. changed and changed1 are ignored,
        // and content always receives 0 as its changed flags.
        HorizontalPager(
            count = count,
            modifier = if (given(1)) modifier!! else Modifier,
            state = state.state,
            reverseLayout = given(3) && reverseLayout,
            itemSpacing = if (given(4)) itemSpacing.dp else 0.dp,
            contentPadding = if (given(5)) contentPadding!! else PaddingValues(0.dp),
            verticalAlignment = if (given(6)) verticalAlignment!! else Alignment.CenterVertically,
            flingBehavior = if (given(7)) flingBehavior!! else PagerDefaults.flingBehavior(state.state),
            key = if (given(8)) key else null,
            userScrollEnabled = if (given(9)) userScrollEnabled else true,
            content = { page -> content(this, page, currentComposer, 0) }
        )
    }
}
