/*
 * Wraps stored flags, modifier and click handler as a (Composer, Int) callback that re-calls
 * PhotoPicker.TakePhotoButtonView with bit 1 forced on, ignoring the incoming changed value.
 */
package ui.photos.picker

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class TakePhotoButton(
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val modifier: Modifier,
    private val onClick: () -> Unit
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        PhotoPicker.TakePhotoButtonView(this.changedFlags or 1, this.defaultFlags, composer, modifier, onClick)
    }
}
