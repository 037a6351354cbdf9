package quarolia.presentation.handlers

import kotlin.jvm.internal.Lambda
import revoicecontract.QuaroliaEffect

/**
 * Returns QuaroliaEffect.Hide on every call and keeps no state.
 */
object HiddenStateSupplier : Lambda<QuaroliaEffect>(0), () -> QuaroliaEffect {
    override fun invoke(): QuaroliaEffect = QuaroliaEffect.Hide
}
