// Stands for androidx.compose.material.TextKt (compose material): c Text(String); a set mask bit
// keeps that parameter's default. Colors and text units come as Color/TextUnit or packed Long.
package c1

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import g1.compose
import g1.g_2

object m6_2 {
    /**
     * changed and changed1 are ignored, unlike Compose, which reads them to skip argument checks.
     */
    @Suppress("UNUSED_PARAMETER")
    fun c(
        text: String,
        modifier: Modifier?,
        color: Any?,
        fontSize: Any?,
        fontStyle: FontStyle?,
        fontWeight: FontWeight?,
        fontFamily: FontFamily?,
        letterSpacing: Any?,
        textDecoration: TextDecoration?,
        textAlign: TextAlign?,
        lineHeight: Any?,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?,
        composer: g_2,
        changed: Int,
        changed1: Int,
        mask: Int
    ) = composer.compose {
        fun given(bit: Int) = mask and (1 shl bit) == 0
        // Overflow codes other than 2 and 3 fall to Clip here, unlike the library's Text, which
        // keeps whatever TextOverflow value it is given.
        Text(
            text = text,
            modifier = if (given(1)) modifier!! else Modifier,
            color = if (given(2)) w1.r_2.a(color) else androidx.compose.ui.graphics.Color.Unspecified,
            fontSize = if (given(3)) s2.textUnit(fontSize) else TextUnit.Unspecified,
            fontStyle = if (given(4)) fontStyle else null,
            fontWeight = if (given(5)) fontWeight else null,
            fontFamily = if (given(6)) fontFamily else null,
            letterSpacing = if (given(7)) s2.textUnit(letterSpacing) else TextUnit.Unspecified,
            textDecoration = if (given(8)) textDecoration else null,
            textAlign = if (given(9)) textAlign else null,
            lineHeight = if (given(10)) s2.textUnit(lineHeight) else TextUnit.Unspecified,
            overflow = if (given(11) && overflow == 2) TextOverflow.Ellipsis else if (given(11) && overflow == 3) TextOverflow.Visible else TextOverflow.Clip,
            softWrap = if (given(12)) softWrap else true,
            maxLines = if (given(13)) maxLines else Int.MAX_VALUE,
            onTextLayout = if (given(14)) onTextLayout ?: {} else ({}),
            style = if (given(15)) style!! else LocalTextStyle.current
        )
    }
}
