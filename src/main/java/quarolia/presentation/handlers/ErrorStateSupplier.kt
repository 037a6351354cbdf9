/*
 * Supplies QuaroliaEffect.ShowError on each call; as a singleton object it holds no state.
 */
package quarolia.presentation.handlers

import kotlin.jvm.internal.Lambda
import revoicecontract.QuaroliaEffect

object ErrorStateSupplier : Lambda<QuaroliaEffect>(0), () -> QuaroliaEffect {
    override fun invoke(): QuaroliaEffect = QuaroliaEffect.ShowError
}
