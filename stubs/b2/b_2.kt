// Stands for an R8-merged holder (compose runtime/ui/foundation): g0 Updater.set, Q
// invalidApplier, o Modifier.background. ComposeUiNode and invalidApplier are published only to
// inlined code, hence the suppressions and the plain setter type.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package b2

import androidx.compose.foundation.background
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import g1.g_2
import r1.h_2

object b_2 {
    @Suppress("UNCHECKED_CAST")
    fun <V> g0(composer: g_2, value: V, setter: Any) =
        Updater<ComposeUiNode>(composer.composer).set(value, setter as ComposeUiNode.(V) -> Unit)

    fun Q() = invalidApplier()

    fun o(modifier: Modifier, color: Any): h_2 = h_2.a_2.b(modifier.background(w1.r_2.a(color)))
}
