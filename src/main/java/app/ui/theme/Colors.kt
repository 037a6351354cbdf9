package app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Grey of secondary texts, as the packed colour value compiled Text calls take.
 */
val TextSecondary: Long = Color(0xFF9B9BA5).value.toLong()
