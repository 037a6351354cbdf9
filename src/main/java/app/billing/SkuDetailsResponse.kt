package app.billing

import com.android.billingclient.api.SkuDetails

/**
 * Wraps one SkuDetails; despite the name purchase, it holds product details.
 */
internal class SkuDetailsResponse(
        val purchase: SkuDetails
)
