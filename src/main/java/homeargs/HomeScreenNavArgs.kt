/*
 * Home screen navigation arguments; isFromOnboarding stays false unless the caller sets it.
 */
package homeargs

data class HomeScreenNavArgs(val isFromOnboarding: Boolean = false)
