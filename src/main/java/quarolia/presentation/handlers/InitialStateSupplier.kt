/*
 * Supplies a Navigate effect to Destination.Initial on every call and keeps nothing between calls.
 */
package quarolia.presentation.handlers

import kotlin.jvm.internal.Lambda
import navigation.Destination
import revoicecontract.QuaroliaEffect

object InitialStateSupplier : Lambda<QuaroliaEffect>(0), () -> QuaroliaEffect {
    override fun invoke(): QuaroliaEffect = QuaroliaEffect.Navigate(Destination.Initial)
}
