// Stands for androidx.compose.ui.text.font.FontWeight (compose ui-text): its companion's weights,
// i..m a run in declaration order (Normal, Medium, SemiBold, Bold, ExtraBold); field order alone
// does not fix the run, the uses do: i body text, l titles, m the 60 sp discount.
package x2

import androidx.compose.ui.text.font.FontWeight

object x_2 {
    val i = FontWeight.Normal
    val j = FontWeight.Medium
    val k = FontWeight.SemiBold
    val l = FontWeight.Bold
    val m = FontWeight.ExtraBold
}
