/*
 * Keeps one composable lambda in an object, so every caller reuses the same instance. The lambda
 * draws the close drawable with a tint and no content description.
 */
package popup

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import coil.compose.AsyncImage
import revive.app.R
import theme.IconTint

object DiscountPopupCache {
    // Tinted close icon shown on the discount popup
    val composableLambda: @Composable () -> Unit = {
        AsyncImage(
            model = R.drawable.ic_close,
            contentDescription = null,
            colorFilter = ColorFilter.tint(IconTint)
        )
    }
}
