// Stands for androidx.compose.foundation.layout.HorizontalAlignElement (compose
// foundation-layout), the modifier ColumnScope.align builds.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package t0

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.ui.Alignment
import r1.h_2

fun a0_2(horizontal: Alignment.Horizontal): h_2 = h_2.a_2.b(HorizontalAlignElement(horizontal))
