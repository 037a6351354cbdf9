package quarolia.presentation.handlers

import fu.QuaroliaEffect

/**
 * Effect factory used for share failures other than a missing app.
 */
object ReturnErrorState : () -> QuaroliaEffect {
    override fun invoke(): QuaroliaEffect = QuaroliaEffect.Error
}
