/*
 * Callback that re-calls PhotoPicker.TakePhotoTileView with the stored modifier and the flags ORed
 * with 1, ignoring the changed argument it receives.
 */
package ui.photos.picker

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class TakePhotoTile(
    private val modifier: Modifier,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        PhotoPicker.TakePhotoTileView(modifier, composer, this.changedFlags or 1)
    }
}
