/*
 * Wraps Material Text with a fixed colour, centring and ellipsis overflow, and leaves the weight,
 * line count and style to the caller.
 */
package components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/** A centred white title, cut with an ellipsis after maxLines. */
@Composable
fun TitleText(text: String, modifier: Modifier, fontWeight: FontWeight, maxLines: Int, style: TextStyle) {
    // Parameters given here win over the matching values in style, so style cannot change the
    // colour, alignment or overflow.
    Text(
        text,
        modifier,
        color = Color(0xFFFAFAFA),
        fontWeight = fontWeight,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        style = style,
    )
}
