/*
 * A no-argument function object that always yields the Close effect.
 */
package revoicecore

import revoicecontract.QuaroliaEffect

object CloseEffectSupplier : () -> QuaroliaEffect {
    override fun invoke(): QuaroliaEffect = QuaroliaEffect.Close
}
