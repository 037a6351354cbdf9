/*
 * Works as a nested-scroll connection for the gallery grid, moving the sheet through its
 * SwipeableState and using the grid's first visible index to tell when the grid is at its top.
 */
package app.gallery

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

/**
 * Hands drags of the gallery grid to the sheet: an upward drag first expands the collapsed sheet,
 * a downward drag with the grid at its top collapses it; a fling settles the sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
class CollapsingScrollConnection(
    private val swipeState: SwipeableState<State>,
    private val gridState: LazyGridState,
) : NestedScrollConnection {

    /**
     * A negative y is an upward drag. The amount the sheet took is returned as consumed, so the
     * grid scrolls only with what is left.
     */
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
        if (available.y < 0 && swipeState.currentValue == State.COLLAPSED) Offset(0f, swipeState.performDrag(available.y)) else Offset.Zero

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
        if (available.y > 0 && gridState.firstVisibleItemIndex == 0) Offset(0f, swipeState.performDrag(available.y)) else Offset.Zero

    override suspend fun onPreFling(available: Velocity): Velocity {
        // Nothing is reported as consumed, so the grid still receives the full fling velocity.
        swipeState.performFling(available.y)
        return Velocity.Zero
    }
}
