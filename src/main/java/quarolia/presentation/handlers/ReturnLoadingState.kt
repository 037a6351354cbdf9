package quarolia.presentation.handlers

import revoicecontract.QuaroliaEffect

/**
 * Effect factory emitted after a successful share; it always returns QuaroliaEffect.Loading.
 */
object ReturnLoadingState : () -> QuaroliaEffect {
    override fun invoke(): QuaroliaEffect = QuaroliaEffect.Loading
}
