// Stands for androidx.compose.runtime.DisposableEffectResult (compose runtime): a() is dispose.
package g1

import androidx.compose.runtime.DisposableEffectResult

interface r0_2 : DisposableEffectResult {
    fun a()

    override fun dispose() = a()
}
