// Stands for androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller (compose runtime):
// the remembered holder of rememberCoroutineScope's scope (c), cancelled when it leaves.
package g1

import androidx.compose.runtime.RememberObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class l0_2(val c: CoroutineScope) : RememberObserver {
    override fun onRemembered() {}

    override fun onForgotten() = c.cancel()

    override fun onAbandoned() = c.cancel()
}
