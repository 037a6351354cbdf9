/*
 * Gathers the two asynchronous purchase-query results, in-app and subscription, and hands the sink
 * one merged PurchaseResult. Each listener stores its pair in the shared field and then calls
 * dispatchPurchases. That method waits until both fields are set, so the two callbacks may arrive
 * in either order.
 */
package app.billing

import app.util.BillingUtils
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener

internal class PurchaseProvider(
        val timeoutMillis: Long,
        val callback: PurchaseSink
) {
    /**
     * Stays null until its listener fires and is never cleared here, so any later callback
     * dispatches again.
     */
    var inAppResult: Pair<BillingResult, List<Purchase>?>? = null
    var subsResult: Pair<BillingResult, List<Purchase>?>? = null

    fun dispatchPurchases() {
        // Local copies let the compiler smart-cast these mutable properties to non-null.
        val inAppResult = inAppResult
        val subsResult = subsResult

        // The first of the two callbacks stops here; only the second one reaches the merge.
        if (inAppResult == null || subsResult == null) {
            return
        }

        val purchases = mutableListOf<Purchase>()

        // A failed query adds nothing, and a successful one with a null list counts as empty.
        if (BillingUtils.isSuccess(inAppResult.first)) {
            purchases += inAppResult.second ?: emptyList()
        }

        if (BillingUtils.isSuccess(subsResult.first)) {
            purchases += subsResult.second ?: emptyList()
        }

        // If in-app failed and subs succeeded with no purchases, the in-app error is sent. If both
        // succeeded with empty lists, neither branch returns, and an empty data list is sent.
        if (purchases.isEmpty()) {
            // nothing to deliver: report the first request that failed, if any
            if (!BillingUtils.isSuccess(inAppResult.first)) {
                return callback(
                        PurchaseResult(
                                responseCode = inAppResult.first.responseCode,
                                debugMessage = inAppResult.first.debugMessage,
                                isUserCancelled = BillingUtils.isUserCancelled(inAppResult.first)
                        )
                )
            }

            if (!BillingUtils.isSuccess(subsResult.first)) {
                return callback(
                        PurchaseResult(
                                responseCode = subsResult.first.responseCode,
                                debugMessage = subsResult.first.debugMessage,
                                isUserCancelled = BillingUtils.isUserCancelled(subsResult.first)
                        )
                )
            }
        }

        // Also reached on partial success: purchases from one query are delivered, and the other
        // query's failure is dropped.
        return callback(
                PurchaseResult(
                        data = purchases.map { PurchaseResponse(it) }
                )
        )
    }

    val inAppListener = PurchasesResponseListener { billingResult, purchases ->
        inAppResult = billingResult to purchases
        dispatchPurchases()
    }

    val subsListener = PurchasesResponseListener { billingResult, purchases ->
        subsResult = billingResult to purchases
        dispatchPurchases()
    }
}
