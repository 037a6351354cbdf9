/*
 * Writes each purchase-start event straight to logger.delegate.primary, stamped with the logger's
 * current session id.
 */
package analytics

import com.android.billingclient.api.SkuDetails

/**
 * Logs the start of a purchase flow, with the product and the paywall it was started from, under
 * the session of the given AnalyticsLogger.
 */
class BillingAnalytics(private val logger: AnalyticsLogger) {

    /**
     * The product id, price and subscription period come from the SkuDetails; the three screen
     * strings are passed through exactly as given.
     */
    fun logPurchaseStarted(details: SkuDetails, source: String, screenName: String, configName: String) {
        logger.delegate.primary.log(
            "sub_purchase_start",
            mapOf(
                "session_id" to logger.session.sessionId,
                "sub_id" to details.sku,
                "sub_price" to details.price,
                "sub_duration" to details.subscriptionPeriod,
                "sub_screen_source" to source,
                "sub_screen_name" to screenName,
                "sub_config_name" to configName,
            ),
        )
    }
}
