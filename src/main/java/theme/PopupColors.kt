/*
 * PopupGradientStart is PopupBackground's colour at zero alpha, so a gradient between the two
 * changes only opacity.
 */
package theme

import androidx.compose.ui.graphics.Color

// Colours of the discount popup
val PopupBackground = Color(0xFF17171C)
val PopupGradientStart = Color(0x0017171C)
val PopupText = Color(0xFFFFFFFF)
val PopupTextSecondary = Color(0xFF8E8E93)
val PopupAccent = Color(0xFFFFC83D)
val IconTint = Color(0xFFFFFFFF)
