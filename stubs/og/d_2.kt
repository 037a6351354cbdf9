// Stands for androidx.compose.ui.layout.LayoutKt.modifierMaterializerOf (compose ui): c gives the
// step that materializes the modifier into the layout node being emitted, with the node's
// composition locals and key hash (which the Layout of Compose 1.7 sets beside it).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class, InternalComposeApi::class)

package og

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import g1.g_2
import g1.l2_2

object d_2 {
    fun c(modifier: Modifier): (l2_2, g_2, Int) -> Unit = { _, composer, _ ->
        b2.b_2.g0(composer, composer.currentCompositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
        b2.b_2.g0(composer, composer.composer.materialize(modifier), ComposeUiNode.SetModifier)
        b2.b_2.g0(composer, composer.compoundKeyHash, ComposeUiNode.SetCompositeKeyHash)
    }
}
