/*
 * Packed ARGB constants whose leading byte is alpha. divider and textSecondary are partly
 * transparent, and the rest are opaque.
 */
package theme

import androidx.compose.ui.graphics.Color

/** Colours of the app's dark screens. */
object AppColors {
    val divider = Color(0x1FFFFFFF)
    val textSecondary = Color(0x99FAFAFA)
    val surface = Color(0xFF1C1C1E)
    val onSurface = Color(0xFFFAFAFA)
    val title = Color(0xFFFFFFFF)
    val accent = Color(0xFF7B61FF)
    val onAccent = Color(0xFFFFFFFF)
}
