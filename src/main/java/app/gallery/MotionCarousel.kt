/*
 * Draws the motions as a horizontal pager above a tip slot of fixed height. A snapshot flow on the
 * current page turns page changes into Select actions. It reads the newest list and callback
 * through updated state, so the collector is not restarted on every recomposition. Taps inside a
 * page go to onAction or onMotionClick. The tip's visibility depends on both the sheet state and a
 * local closed flag.
 */
package app.gallery

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.SwipeableState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.catalog.CarouselAction
import app.catalog.CatalogEntry
import coil.compose.AsyncImage
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import revive.app.R
import theme.AppColors

/**
 * The motions in a pager. The page it settles on is reported as Select (also the first one), a tap
 * on a motion as Preview, its heart as onMotionClick. While the sheet is collapsed a tip tells
 * of the photos below; closing it calls onDismiss.
 */
@OptIn(ExperimentalPagerApi::class, ExperimentalMaterialApi::class)
@Composable
fun MotionCarousel(
    motions: List<CatalogEntry.CarouselItem>,
    onAction: (CarouselAction) -> Unit,
    pagerState: PagerState,
    modifier: Modifier,
    onMotionClick: (CatalogEntry.CarouselItem) -> Unit,
    swipeState: SwipeableState<State>,
    onDismiss: () -> Unit,
) {
    val currentMotions by rememberUpdatedState(motions)
    val currentOnAction by rememberUpdatedState(onAction)
    // Also keyed on whether the list is empty, so the effect restarts when motions first arrive
    // and its first emission then selects the page being shown.
    LaunchedEffect(pagerState, motions.isEmpty()) {
        // snapshotFlow emits the current page first and afterwards only when the page changes.
        snapshotFlow { pagerState.currentPage }.collect { page ->
            currentMotions.getOrNull(page)?.let { currentOnAction(CarouselAction.Select(it)) }
        }
    }
    // Remembered only while the carousel stays in composition, so the tip returns when the
    // carousel is composed again.
    var isTipClosed by remember { mutableStateOf(false) }
    Column(modifier) {
        // Each page spans the width minus 48 dp on each side, so the neighbouring motions show at
        // the edges.
        HorizontalPager(
            count = motions.size,
            state = pagerState,
            contentPadding = PaddingValues(horizontal = 48.dp),
            modifier = Modifier.fillMaxWidth().height(360.dp),
        ) { page ->
            val motion = motions[page]
            // A tap on the card previews the motion, while the heart button inside handles its own
            // taps, so favouriting does not also preview.
            Box(
                Modifier.padding(8.dp).fillMaxSize().clip(RoundedCornerShape(16.dp)).background(AppColors.surface)
                    .clickable { onAction(CarouselAction.Preview(motion)) }
            ) {
                AsyncImage(motion.previewUrl, motion.title, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                IconButton(onClick = { onMotionClick(motion) }, modifier = Modifier.align(Alignment.TopEnd)) {
                    // The heart shows the current favourite flag; changing the flag is up to
                    // whoever handles onMotionClick.
                    Icon(
                        if (motion.isFavourite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                        stringResource(R.string.carousel_favourite),
                        tint = Color.White,
                    )
                }
            }
        }
        // The tip's slot keeps its height when the tip goes, so the photo title below stays where
        // the gallery's swipe anchors measured it.
        Box(Modifier.fillMaxWidth().height(48.dp)) {
            // The tip shows only while the sheet rests collapsed and the user has not closed it
            // during this composition.
            if (swipeState.currentValue == State.COLLAPSED && !isTipClosed) {
                Row(Modifier.fillMaxSize().padding(horizontal = 24.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(R.string.carousel_gallery_tip), Modifier.weight(1f), color = AppColors.textSecondary)
                    // The tip is hidden locally before the caller is notified, so it disappears
                    // even if onDismiss changes nothing.
                    IconButton(onClick = { isTipClosed = true; onDismiss() }) {
                        Icon(Icons.Filled.Close, stringResource(R.string.carousel_close_tip), tint = AppColors.textSecondary)
                    }
                }
            }
        }
    }
}
