/*
 * Fills a lazy photo grid, always starting with a camera tile keyed "TAKE_PHOTO_ITEM". It follows
 * with either eight placeholder tiles when photoUris is empty or one entry per Uri. Photo entries
 * read photoUris by index when their content runs and render PhotoPicker.PhotoItem sized from
 * itemWidth and itemHeight. Each entry's click reports that entry's own Uri to onPhotoClick.
 */
package ui.photos.picker

import android.net.Uri
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import v0.l0_2

class PhotoGridContent(
    private val photoUris: List<Uri>,
    private val onTakePhotoClick: () -> Unit,
    private val itemWidth: Float,
    private val itemHeight: Float,
    private val columnCount: Int,
    private val onPhotoClick: (Uri) -> Unit
) : (l0_2) -> Unit {
    override fun invoke(lazyGridScope: l0_2) {
        // Camera button
        a0.i_2.c(
            lazyGridScope,
            "TAKE_PHOTO_ITEM",
            b3.d_2.q(
                1367371481,
                TakePhotoTileContent(onTakePhotoClick, itemWidth, itemHeight, columnCount),
                true
            ),
            6
        )

        if (photoUris.isEmpty()) {
            // Fixed number of placeholder items while there are no photos
            for (i in 0 until 8) {
                // Placeholders use the Int keys 0 to 7, which differ in type from the String key
                // of the camera tile.
                a0.i_2.c(
                    lazyGridScope,
                    i,
                    b3.d_2.q(
                        -68664708,
                        PlaceholderItemContent(itemWidth, itemHeight),
                        true
                    ),
                    6
                )
            }
        } else {
            // Takes the photo count and a lambda mapping each index to its Uri. It also takes a
            // lambda yielding null for every index, together with the per-photo content.
            lazyGridScope.a(
                photoUris.size,
                { index: Int -> photoUris[index] },
                null,
                { _: Int -> null },
                b3.d_2.q(
                    699646206,
                    { itemScope: LazyGridItemScope, index: Int, composer: Composer, changed: Int ->
                        var dirty = changed
                        // The value is compared here only when the caller left a slot's bits at
                        // zero. For example, with changed = 0 and neither argument different,
                        // dirty becomes 2 plus 16 = 18. Since 18 and 0x2db is 18, not 146,
                        // skipping also needs the 128 bit from the caller.
                        if ((changed and 0xe) == 0) {
                            dirty = dirty or (if (composer.changed(itemScope)) 4 else 2)
                        }
                        if ((changed and 0x70) == 0) {
                            dirty = dirty or (if (composer.changed(index)) 32 else 16)
                        }
                        // Skip when nothing changed and the composer allows skipping
                        if ((dirty and 0x2db) == 146 && composer.skipping) {
                            composer.skipToGroupEnd()
                        } else {
                            val uri: Uri = photoUris[index]
                            val paddedModifier = en.h_2.d0(Modifier, itemWidth)

                            val modifier: Modifier = t0.r1_2.k(paddedModifier, itemHeight)
                            PhotoPicker.PhotoItem(
                                uri,
                                { onPhotoClick(uri) },
                                itemHeight,
                                modifier,
                                composer,
                                8,
                                0
                            )
                        }
                    },
                    true
                )
            )
        }
    }
}
