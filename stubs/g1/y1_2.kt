// Stands for androidx.compose.runtime.ScopeUpdateScope (compose runtime), the restart scope that
// endRestartGroup returns: setting d registers the block that re-runs the group.
package g1

import androidx.compose.runtime.ScopeUpdateScope

class y1_2(private val scope: ScopeUpdateScope) {
    var d: ((g_2, Int) -> Unit)? = null
        set(block) {
            field = block
            if (block != null) scope.updateScope { composer, changed -> block(g_2.a_2.b(composer), changed) }
        }
}
