// Stands for androidx.compose.foundation.layout.BoxChildDataElement (compose foundation-layout),
// the modifier BoxScope.align builds; made through BoxScopeInstance, which foundation-layout
// publishes only to its inlined Box.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package t0

import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import r1.h_2

fun j_2(alignment: Alignment, matchParentSize: Boolean): h_2 = h_2.a_2.b(
    with(BoxScopeInstance) { if (matchParentSize) Modifier.matchParentSize() else Modifier.align(alignment) }
)
