/*
 * Carries one-time instructions from the billing view model to the subscription screen: start the
 * purchase flow for a product, or close.
 */
package app.subscription

import com.android.billingclient.api.SkuDetails

/**
 * One-off effects of BillingViewModel for the subscription screen.
 */
sealed class BillingEffect {
    // The purchase flow needs the screen's activity, so the screen starts it.
    data class LaunchPurchase(val skuDetails: SkuDetails) : BillingEffect()
    object Close : BillingEffect()
}
