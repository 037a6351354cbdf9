/*
 * Models a purchase request and its two endings: success carries the verified purchase, failure
 * the billing code, message and whether the user cancelled.
 */
package billing

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails

/**
 * A purchase the user asked for: the product to buy.
 */
data class SkuPurchase(val skuDetails: SkuDetails)

/**
 * How a purchase flow ended.
 */
sealed class PurchaseOutcome

data class PurchaseSuccess(val purchase: Purchase) : PurchaseOutcome()

data class PurchaseFailure(val responseCode: Int, val debugMessage: String?, val isUserCancelled: Boolean) : PurchaseOutcome()
