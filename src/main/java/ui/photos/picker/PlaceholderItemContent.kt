/*
 * Serves as a lazy-grid item content function, taking item scope, composer and changed flags. It
 * draws one rounded, surface-coloured square with no content or click handling.
 */
package ui.photos.picker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import theme.AppColors

/** An empty cell, itemHeight dp square padded by itemWidth dp, shown while there are no photos. */
class PlaceholderItemContent(
    private val itemWidth: Float,
    private val itemHeight: Float,
) : (LazyGridItemScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(itemScope: LazyGridItemScope, composer: Composer, changed: Int) {
        // Padding goes before size, so the square is itemHeight dp and its slot is itemHeight plus
        // twice itemWidth; 116 and 2 give a 120 dp slot.
        val content: @Composable () -> Unit = {
            Box(Modifier.padding(itemWidth.dp).size(itemHeight.dp).clip(RoundedCornerShape(8.dp)).background(AppColors.surface))
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
