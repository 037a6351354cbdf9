// Stands for androidx.compose.foundation.layout.BoxWithConstraintsScope (compose
// foundation-layout): a real one with BoxScope's d (align); a_2.b gives the adapter of a real one.
package t0

import androidx.compose.foundation.layout.BoxWithConstraintsScope

interface q_2 : m_2, BoxWithConstraintsScope {
    private data class Of(val scope: BoxWithConstraintsScope) : q_2, BoxWithConstraintsScope by scope

    object a_2 {
        fun b(scope: BoxWithConstraintsScope): q_2 = scope as? q_2 ?: Of(scope)
    }
}
