/*
 * PaywallConfigImpl supplies both values as Longs parsed from remote config strings.
 */
package paywallconfig

// When the paywall follows a successful voice-over: from the threshold-th success on, every step-th (-1 turns it off).
interface PaywallConfig {
    fun successfulAnimateThreshold(): Long
    fun successfulAnimateStep(): Long
}
