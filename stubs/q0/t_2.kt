// Stands for androidx.compose.foundation.ClickableKt (compose foundation): d clickable with the
// default enabled, label and role.
package q0

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import r1.h_2

object t_2 {
    @Suppress("UNUSED_PARAMETER")
    fun d(modifier: Modifier, onClick: () -> Unit, mask: Int): h_2 = h_2.a_2.b(modifier.clickable(onClick = onClick))
}
