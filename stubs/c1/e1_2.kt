// Stands for an R8-merged holder (compose foundation, runtime-saveable): P verticalScroll with
// the default enabled, flingBehavior and reverseScrolling, H rememberScrollState, G
// rememberSaveable.
package c1

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import g1.compose
import g1.g_2
import r1.h_2

object e1_2 {
    @Suppress("UNUSED_PARAMETER")
    fun P(modifier: Modifier, state: ScrollState, mask: Int): h_2 = h_2.a_2.b(modifier.verticalScroll(state))

    fun H(composer: g_2): ScrollState = composer.compose { rememberScrollState() }

    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun G(inputs: Array<Any?>, saver: Saver<*, *>, init: () -> Any, composer: g_2, changed: Int): Any =
        composer.compose { rememberSaveable(*inputs, saver = saver as Saver<Any, Any>, init = init as () -> Any) }
}
