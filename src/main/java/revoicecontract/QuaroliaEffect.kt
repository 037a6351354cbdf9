/*
 * Single events the screen emits besides its lasting state: closing, help, errors, a Navigate to a
 * Destination, or AppAbsent naming an app by display name and package.
 */
package revoicecontract

import navigation.Destination

sealed class QuaroliaEffect {
    // Asks for the mic permission.
    object Idle : QuaroliaEffect()
    object PermissionDenied : QuaroliaEffect()
    object Close : QuaroliaEffect()
    object Help : QuaroliaEffect()
    object ShowError : QuaroliaEffect()
    object Hide : QuaroliaEffect()
    // A share went out.
    object Loading : QuaroliaEffect()
    data class Navigate(val destination: Destination) : QuaroliaEffect()
    data class AppAbsent(val appName: String, val packageName: String) : QuaroliaEffect()
}
