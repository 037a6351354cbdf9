// Stands for androidx.compose.ui.text.style.TextAlign (compose ui-text), built from its value
// (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End).
package d3

import androidx.compose.ui.text.style.TextAlign

fun h_2(value: Int): TextAlign = TextAlign.values()[value - 1]
