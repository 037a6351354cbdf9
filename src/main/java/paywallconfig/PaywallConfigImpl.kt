/*
 * Reads both paywall numbers from remote config strings and parses each with toLong, so a
 * non-numeric value throws NumberFormatException.
 */
package paywallconfig

import configserver.RemoteConfigServer

class PaywallConfigImpl(private val remoteConfig: RemoteConfigServer) : PaywallConfig {
    override fun successfulAnimateThreshold(): Long = remoteConfig.getString("successful_animate_threshold").toLong()

    override fun successfulAnimateStep(): Long = remoteConfig.getString("successful_animate_step").toLong()
}
