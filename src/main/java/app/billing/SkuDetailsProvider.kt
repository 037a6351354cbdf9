/*
 * Merges the in-app and subscription SKU-detail query results into one PurchaseResult for the
 * sink. Each listener saves its pair in the shared field and calls dispatchSkuDetails. Nothing is
 * sent until both pairs exist, so the responses may arrive in either order.
 */
package app.billing

import app.util.BillingUtils
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener

internal class SkuDetailsProvider(
        val callback: SkuDetailsSink
) {
    /**
     * Null until its listener runs; it is never reset here, so every later response triggers
     * another dispatch.
     */
    var inAppSkuResult: Pair<BillingResult, List<SkuDetails>?>? = null
    var subsSkuResult: Pair<BillingResult, List<SkuDetails>?>? = null

    fun dispatchSkuDetails() {
        // These copies let the nullable mutable properties be smart-cast after the null check.
        val inAppResult = inAppSkuResult
        val subsResult = subsSkuResult

        // The first response to arrive returns here; the second one performs the merge.
        if (inAppResult == null || subsResult == null) {
            return
        }

        val skuDetails = mutableListOf<SkuDetails>()

        // Only successful queries contribute details, and a null list is treated as empty.
        if (BillingUtils.isSuccess(inAppResult.first)) {
            skuDetails += inAppResult.second ?: emptyList()
        }

        if (BillingUtils.isSuccess(subsResult.first)) {
            skuDetails += subsResult.second ?: emptyList()
        }

        // An error is reported only when nothing was collected, and the in-app failure takes
        // precedence over the subs failure. For example, in-app OK with no items and subs failed
        // reports the subs error.
        if (skuDetails.isEmpty()) {
            // nothing to deliver: report the first request that failed, if any
            if (!BillingUtils.isSuccess(inAppResult.first)) {
                callback(
                        PurchaseResult(
                                responseCode = inAppResult.first.responseCode,
                                debugMessage = inAppResult.first.debugMessage,
                                isUserCancelled = BillingUtils.isUserCancelled(inAppResult.first)
                        )
                )

                return
            }

            if (!BillingUtils.isSuccess(subsResult.first)) {
                callback(
                        PurchaseResult(
                                responseCode = subsResult.first.responseCode,
                                debugMessage = subsResult.first.debugMessage,
                                isUserCancelled = BillingUtils.isUserCancelled(subsResult.first)
                        )
                )

                return
            }
        }

        // Runs when at least one query succeeded, even with an empty combined list or while the
        // other query failed.
        callback(
                PurchaseResult(
                        data = skuDetails.map { SkuDetailsResponse(it) }
                )
        )
    }

    val inAppListener = SkuDetailsResponseListener { billingResult, skuDetails ->
        inAppSkuResult = billingResult to skuDetails
        dispatchSkuDetails()
    }

    val subsListener = SkuDetailsResponseListener { billingResult, skuDetails ->
        subsSkuResult = billingResult to skuDetails
        dispatchSkuDetails()
    }
}
