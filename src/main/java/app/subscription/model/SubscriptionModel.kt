package app.subscription.model

import com.android.billingclient.api.SkuDetails

/**
 * One product of the subscription list; buttonText, when set, replaces the buy button's text
 * while the product is selected.
 */
data class SubscriptionModel(
    val skuDetails: SkuDetails,
    val title: String,
    val price: String,
    val buttonText: String?,
    val isSelected: Boolean,
)
