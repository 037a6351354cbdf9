// Stands for androidx.compose.ui.layout.OnGloballyPositionedModifierKt (compose ui): O
// onGloballyPositioned, handing the coordinates on as k2.o_2.
package d

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import k2.o_2
import r1.h_2

object f_2 {
    fun O(modifier: Modifier, onPositioned: (o_2) -> Unit): h_2 =
        h_2.a_2.b(modifier.onGloballyPositioned { onPositioned(o_2.a_2.b(it)) })
}
