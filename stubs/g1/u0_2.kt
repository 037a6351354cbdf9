// Stands for androidx.compose.runtime.EffectsKt (compose runtime): d LaunchedEffect, h the empty
// coroutine context of rememberCoroutineScope.
package g1

import androidx.compose.runtime.LaunchedEffect
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

object u0_2 {
    @Suppress("UNCHECKED_CAST")
    fun d(key: Any?, block: (CoroutineScope, Continuation<Unit>) -> Any?, composer: g_2) =
        composer.compose { LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit) }

    @Suppress("UNUSED_PARAMETER")
    fun h(composer: g_2): CoroutineContext = EmptyCoroutineContext
}
