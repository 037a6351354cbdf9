package app.billing

import com.android.billingclient.api.Purchase

/**
 * Data class, so two responses are equal when their purchases are equal.
 */
internal data class PurchaseResponse(
        val purchase: Purchase
)
