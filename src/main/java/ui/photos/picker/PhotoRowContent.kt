/*
 * Fills a lazy photo row with one entry per Uri in photoUris, passing null as the second argument
 * and a lambda yielding null for every index. Each entry reads its Uri by index when its content
 * runs and renders PhotoPicker.PhotoItem with a modifier built from spacing and padding. Taps are
 * forwarded to onPhotoClick with that Uri.
 */
package ui.photos.picker

import android.net.Uri
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import u0.j0_2

class PhotoRowContent(
    private val photoUris: List<Uri>,
    private val spacing: Float,
    private val padding: Float,
    private val onPhotoClick: (Uri) -> Unit
) : (j0_2) -> Unit {
    override fun invoke(lazyRowScope: j0_2) {
        lazyRowScope.a(
            photoUris.size,
            null,
            { _: Int -> null },
            b3.d_2.q(
                -632812321,
                { itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int ->
                    var dirty = changed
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
                        // The index is bounded by the photoUris.size given at the start, so it
                        // stays valid while the list is unchanged.
                        val uri = photoUris[index]
                        // Only spacing varies here; 0.0f and 2 are passed as they stand. The
                        // result then goes with padding through t0.r1_2.k before reaching
                        // PhotoItem.
                        val rowModifier: Modifier = en.h_2.f0(Modifier, spacing, 0.0f, 2)
                        PhotoPicker.PhotoItem(
                            uri,
                            { onPhotoClick(uri) },
                            padding,
                            t0.r1_2.k(rowModifier, padding),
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
