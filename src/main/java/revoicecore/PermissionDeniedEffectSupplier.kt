/*
 * A no-argument function object that always yields the PermissionDenied effect.
 */
package revoicecore

import revoicecontract.QuaroliaEffect

object PermissionDeniedEffectSupplier : () -> QuaroliaEffect {
    override fun invoke(): QuaroliaEffect = QuaroliaEffect.PermissionDenied
}
