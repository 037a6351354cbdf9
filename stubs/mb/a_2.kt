// Stands for androidx.compose.runtime.EffectsKt.createCompositionCoroutineScope (compose runtime)
// merged with rememberCoroutineScope's remember step: b builds the scope holder and stores it in
// the current slot.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package mb

import androidx.compose.runtime.createCompositionCoroutineScope
import g1.g_2
import g1.l0_2
import kotlin.coroutines.CoroutineContext

object a_2 {
    fun b(context: CoroutineContext, composer: g_2): l0_2 {
        val holder = l0_2(createCompositionCoroutineScope(context, composer.composer))
        composer.m(holder)
        return holder
    }
}
