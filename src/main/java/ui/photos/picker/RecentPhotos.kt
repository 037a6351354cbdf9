/*
 * Shows recent photos as a horizontally scrolling row with 20 dp side insets, handing the items to
 * PhotoRowContent together with 2f, 72f and the click callback.
 */
package ui.photos.picker

import android.net.Uri
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/** The photos used lately, in one row of 72 dp cells. */
@Composable
fun RecentPhotos(photos: List<Uri>, onPhotoClick: (Uri) -> Unit) {
    LazyRow(contentPadding = PaddingValues(horizontal = 20.dp)) {
        PhotoRowContent(photos, 2f, 72f, onPhotoClick)(u0.j0_2.a_2.b(this))
    }
}
