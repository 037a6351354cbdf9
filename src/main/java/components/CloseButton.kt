/*
 * Draws an icon button with the filled Close icon, tinted with the theme's onSurface colour and
 * described as Close; a tap calls onClick.
 */
package components

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import g1.compose
import theme.AppColors

/** The header's close button, in the compiled form its callers use. */
fun closeButton(changed: Int, default: Int, composer: g1.g_2, modifier: r1.h_2, onClick: () -> Unit) {
    composer.compose {
        IconButton(onClick, modifier) { Icon(Icons.Filled.Close, "Close", tint = AppColors.onSurface) }
    }
}
