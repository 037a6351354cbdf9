/*
 * Lists what the subscription screen reports to its view model: a picked product, a buy request or
 * a failure.
 */
package app.subscription

import app.subscription.model.SubscriptionModel

sealed class BillingEvent {
    data class SelectSubscription(val model: SubscriptionModel) : BillingEvent()
    // Buys the selected subscription.
    object Purchase : BillingEvent()
    data class Failure(val error: Throwable) : BillingEvent()
}
