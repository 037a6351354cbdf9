package app.billing

import com.android.billingclient.api.SkuDetails

/**
 * Wraps one SkuDetails: a product's details.
 */
internal class SkuDetailsResponse(
        val skuDetails: SkuDetails
)
