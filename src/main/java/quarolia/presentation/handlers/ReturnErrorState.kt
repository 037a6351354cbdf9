/*
 * Shared effect factory that always returns QuaroliaEffect.ShowError for share failures.
 */
package quarolia.presentation.handlers

import revoicecontract.QuaroliaEffect

object ReturnErrorState : () -> QuaroliaEffect {
    override fun invoke(): QuaroliaEffect = QuaroliaEffect.ShowError
}
