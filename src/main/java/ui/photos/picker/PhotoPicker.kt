/*
 * Holds three picker cells that each build a composable lambda and invoke it with the supplied
 * composer, so they run inside the caller's composition. TakePhotoTileContent calls one of them
 * this way. The photo cell loads its image from a Uri; the take-photo button and tile show the
 * same label resource.
 */
package ui.photos.picker

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import revive.app.R
import theme.AppColors

/**
 * The picker's cells in compiled form (composer and changed flags last): a photo, the take-photo
 * button and the take-photo tile. Sizes are in dp; a photo takes its size from modifier.
 */
object PhotoPicker {

    /**
     * Coil's AsyncImage loads the Uri and crops it to fill the modifier's bounds. Clip comes
     * before background and clickable, so the surface colour shown while loading and the click
     * ripple follow the 8 dp corners.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun PhotoItem(uri: Uri, onClick: () -> Unit, size: Float, modifier: Modifier, composer: Composer, changed: Int, defaults: Int) {
        val content: @Composable () -> Unit = {
            AsyncImage(
                uri,
                stringResource(R.string.carousel_photo),
                modifier.clip(RoundedCornerShape(8.dp)).background(AppColors.surface).clickable(onClick = onClick),
                contentScale = ContentScale.Crop,
            )
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * Parameter order differs from the other two cells: the flags and composer come before
     * modifier and onClick, so callers must not pass them positionally in the same order.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun TakePhotoButtonView(changed: Int, defaults: Int, composer: Composer, modifier: Modifier, onClick: () -> Unit) {
        val content: @Composable () -> Unit = {
            Button(onClick = onClick, modifier = modifier) { Text(stringResource(R.string.carousel_take_photo)) }
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * Draws only an add icon over a label in the secondary text colour, centred in a column. Size,
     * shape, background and click handling come entirely from modifier, as TakePhotoTileContent
     * builds it.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun TakePhotoTileView(modifier: Modifier, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Column(modifier, Arrangement.Center, Alignment.CenterHorizontally) {
                Icon(Icons.Filled.Add, null, tint = AppColors.textSecondary)
                Text(stringResource(R.string.carousel_take_photo), color = AppColors.textSecondary)
            }
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
