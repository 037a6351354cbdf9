/*
 * A no-argument function object that always yields the Help effect.
 */
package revoicecore

import revoicecontract.QuaroliaEffect

object HelpEffectSupplier : () -> QuaroliaEffect {
    override fun invoke(): QuaroliaEffect = QuaroliaEffect.Help
}
