/*
 * Lays out the photo picker: a browse button at the end, then a fixed three-column lazy grid whose
 * cell size comes from the measured width. The cells themselves come from PhotoGridContent, which
 * gets the images, camera callback, spacing, size and column count.
 */
package ui.photos.picker

import android.net.Uri
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import revive.app.R

private const val COLUMNS = 3
/**
 * In dp; used both in the size formula and passed on to PhotoGridContent.
 */
private const val SPACING = 2f

/**
 * The device's photos in a grid of COLUMNS square cells after the take-photo tile, under a button
 * that opens the system picker. Each cell is padded by SPACING around its square. The grid scrolls
 * only when scrollEnabled.
 */
@Composable
fun GalleryGrid(
    images: List<Uri>,
    onImageClick: (Uri) -> Unit,
    onCameraClick: () -> Unit,
    onBrowseClick: () -> Unit,
    modifier: Modifier,
    scrollEnabled: Boolean,
    state: LazyGridState,
) {
    Column(modifier) {
        TextButton(onClick = onBrowseClick, modifier = Modifier.align(Alignment.End)) {
            Text(stringResource(R.string.carousel_browse))
        }
        BoxWithConstraints {
            // maxWidth.value is in dp. With a 360 dp width each cell is 360 / 3 - 2 * 2 = 116 dp,
            // leaving SPACING on both sides within its third.
            val itemSize = maxWidth.value / COLUMNS - 2 * SPACING
            LazyVerticalGrid(GridCells.Fixed(COLUMNS), state = state, userScrollEnabled = scrollEnabled) {
                PhotoGridContent(images, onCameraClick, SPACING, itemSize, COLUMNS, onImageClick)(v0.l0_2.a_2.b(this))
            }
        }
    }
}
