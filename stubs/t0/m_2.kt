// Stands for androidx.compose.foundation.layout.BoxScope (compose foundation-layout): a real
// BoxScope with d (align); a_2.b gives the adapter of a real one.
package t0

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import r1.h_2

interface m_2 : BoxScope {
    fun d(modifier: Modifier, alignment: Alignment): h_2 = h_2.a_2.b(modifier.align(alignment))

    private data class Of(val scope: BoxScope) : m_2, BoxScope by scope

    object a_2 {
        fun b(scope: BoxScope): m_2 = scope as? m_2 ?: Of(scope)
    }
}
