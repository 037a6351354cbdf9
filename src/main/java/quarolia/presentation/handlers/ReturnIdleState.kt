package quarolia.presentation.handlers

import revoicecontract.QuaroliaEffect

/**
 * Stateless effect factory that always returns QuaroliaEffect.Idle, so one shared object suffices.
 */
object ReturnIdleState : () -> QuaroliaEffect {
    override fun invoke(): QuaroliaEffect = QuaroliaEffect.Idle
}
