// Stands for androidx.compose.ui.text.TextStyle (compose ui-text), built through its
// default-arguments constructor: only color, fontSize and fontWeight are ever given; a set mask
// bit keeps that parameter's default.
package s2

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/**
 * fontStyle, fontSynthesis, letterSpacing, fontFamily, fontFeatureSettings and baselineShift are
 * ignored here, unlike the real TextStyle.
 */
@Suppress("UNUSED_PARAMETER")
fun x_2(
    color: Any?,
    fontSize: Any?,
    fontWeight: FontWeight?,
    fontStyle: Any?,
    fontSynthesis: Any?,
    letterSpacing: Long,
    fontFamily: Any?,
    fontFeatureSettings: Any?,
    baselineShift: Long,
    mask: Int
): TextStyle = TextStyle(
    color = if (mask and 1 != 0) androidx.compose.ui.graphics.Color.Unspecified else w1.r_2.a(color),
    fontSize = if (mask and 2 != 0) TextUnit.Unspecified else textUnit(fontSize),
    fontWeight = if (mask and 4 != 0) null else fontWeight
)

/** A text unit given as TextUnit; anything else (the packed-Long placeholder) reads as Unspecified. */
internal fun textUnit(value: Any?): TextUnit = value as? TextUnit ?: TextUnit.Unspecified
