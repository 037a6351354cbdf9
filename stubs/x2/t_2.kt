// Stands for androidx.compose.ui.text.font.FontStyle (compose ui-text), built from its value.
package x2

import androidx.compose.ui.text.font.FontStyle

fun t_2(value: Int): FontStyle = FontStyle(value)
