// Stands for androidx.compose.ui.node.ComposeUiNode (compose ui): a_2 its companion, with the
// node constructor (b_4) and the setters of measure policy (e_4), density (d_4), layout direction
// (f) and view configuration (g). ComposeUiNode is published only to inlined code, hence the
// suppressions and the plain types.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package m2

import androidx.compose.ui.node.ComposeUiNode

object f_2 {
    object a_2 {
        val b_4: () -> Any = ComposeUiNode.Constructor
        val e_4: Any = ComposeUiNode.SetMeasurePolicy
        val d_4: Any = ComposeUiNode.SetDensity
        val f: Any = ComposeUiNode.SetLayoutDirection
        val g: Any = ComposeUiNode.SetViewConfiguration
    }
}
