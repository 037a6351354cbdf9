/*
 * Describes what the subscription screen draws: a spinner while loading, the media, header and
 * product list once loaded, or the error that stopped loading.
 */
package app.subscription

import app.subscription.model.SubscriptionModel

sealed class BillingState {
    object Loading : BillingState()

    data class Content(
        val mediaUrl: String?,
        val headerTitle: String,
        val headerSubtitle: String,
        val subscriptions: List<SubscriptionModel>,
        val hideAutoRenewNotice: Boolean,
    ) : BillingState()

    data class Error(val error: Throwable) : BillingState()
}
