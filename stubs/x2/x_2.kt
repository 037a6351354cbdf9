// Stands for androidx.compose.ui.text.font.FontWeight (compose ui-text): its companion's weights.
package x2

import androidx.compose.ui.text.font.FontWeight

object x_2 {
    val i = FontWeight.Normal
    val j = FontWeight.Medium
    val k = FontWeight.SemiBold
    val l = FontWeight.Bold
    val m = FontWeight.ExtraBold
}
