/*
 * A grid item content function that builds the take-photo tile's modifier and hands it, with the
 * composer, to PhotoPicker.TakePhotoTileView for drawing.
 */
package ui.photos.picker

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import theme.AppColors

/** The grid's first cell: the take-photo tile, itemHeight dp square, padded by itemWidth dp. */
class TakePhotoTileContent(
    private val onTakePhotoClick: () -> Unit,
    private val itemWidth: Float,
    private val itemHeight: Float,
    private val columnCount: Int,
) : (LazyGridItemScope, Composer, Int) -> Unit {
    override fun invoke(itemScope: LazyGridItemScope, composer: Composer, changed: Int) {
        // Padding comes first, then size, clip, background and clickable. So the background and
        // ripple stay inside the rounded square, and the padding around it does not respond to
        // taps. A tile of 116 with padding 2 takes a 120 dp slot.
        PhotoPicker.TakePhotoTileView(
            Modifier.padding(itemWidth.dp).size(itemHeight.dp).clip(RoundedCornerShape(8.dp))
                .background(AppColors.surface).clickable(onClick = onTakePhotoClick),
            composer,
            0,
        )
    }
}
