/*
 * On creation it builds the screen from the subscription_screen remote config, read as JSON, adds
 * store details for each listed product id, and sets Content or Error. Events move the selection,
 * emit LaunchPurchase for the selected product, or log a failure. purchase takes the Activity the
 * store flow needs and either closes the screen or logs the billing error. Opening and closing the
 * screen log the products shown.
 */
package revive.app.feature.subscription.presentation

import analytics.AnalyticsLogger
import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.subscription.BillingEffect
import app.subscription.BillingEvent
import app.subscription.BillingState
import app.subscription.model.SubscriptionModel
import billing.BillingRepository
import billing.PurchaseFailure
import billing.PurchaseSuccess
import billing.SkuPurchase
import com.android.billingclient.api.SkuDetails
import configserver.RemoteConfigServer
import kotlinx.coroutines.launch
import mvi.BaseViewModel
import org.json.JSONObject

/**
 * The subscription screen: the products the remote config lists, as the store sells them, one of
 * them selected, and the purchase of the selected one.
 */
class BillingViewModel(
    private val billingRepository: BillingRepository,
    private val remoteConfig: RemoteConfigServer,
    private val analytics: AnalyticsLogger,
) : BaseViewModel<BillingState, BillingEvent, BillingEffect>(BillingState.Loading) {

    init {
        viewModelScope.launch { load() }
    }

    private suspend fun load() {
        // Bad JSON, a missing required key, a store query that throws, or an empty list all end
        // here as Error, and no screen open is logged.
        val content = try {
            val config = JSONObject(remoteConfig.getString("subscription_screen"))
            val products = config.getJSONArray("products")
            // A listed product the store does not sell is left out.
            val subscriptions = (0 until products.length()).mapNotNull { index ->
                val product = products.getJSONObject(index)
                // A product the store returns no details for is dropped, so three listed with one
                // unknown show two. optString gives "" for a missing key, which ifEmpty turns into
                // null. optBoolean gives false, so if no product is marked selected, none is.
                billingRepository.getSkuDetails(product.getString("id"))?.let { details ->
                    SubscriptionModel(
                        details,
                        product.getString("title"),
                        details.price,
                        product.optString("button_text").ifEmpty { null },
                        product.optBoolean("selected"),
                    )
                }
            }
            check(subscriptions.isNotEmpty()) { "no subscription products on sale" }
            BillingState.Content(
                config.optString("media_url").ifEmpty { null },
                config.getString("title"),
                config.getString("subtitle"),
                subscriptions,
                config.optBoolean("hide_auto_renew_notice"),
            )
        } catch (error: Exception) {
            analytics.logError(error)
            setState { BillingState.Error(error) }
            return
        }
        setState { content }
        val details = content.subscriptions.map { it.skuDetails }
        // The three lists are index-aligned: the i-th sku, price and period belong to one product.
        analytics.logSubScreenOpen(
            details.map { it.sku }, details.map { it.price }, details.map { it.subscriptionPeriod },
            SCREEN, SCREEN, SCREEN,
        )
    }

    override suspend fun handleEvent(event: BillingEvent) {
        // Read once per event. Outside Content, a selection keeps the state and a purchase tap
        // does nothing.
        val content = state.value as? BillingState.Content
        when (event) {
            is BillingEvent.SelectSubscription -> setState {
                // Exactly the products whose sku equals the tapped one become selected; tapping B
                // among A, B and C leaves only B selected.
                content?.copy(subscriptions = content.subscriptions.map {
                    it.copy(isSelected = it.skuDetails.sku == event.model.skuDetails.sku)
                }) ?: this
            }

            BillingEvent.Purchase -> {
                // With no product selected it returns before logging or launching anything.
                val selected = content?.subscriptions?.firstOrNull { it.isSelected }?.skuDetails ?: return
                analytics.logSubscribeTap(selected.sku, selected.price, selected.subscriptionPeriod, SCREEN, SCREEN, SCREEN)
                setEffect { BillingEffect.LaunchPurchase(selected) }
            }

            is BillingEvent.Failure -> analytics.logError(event.error)
        }
    }

    /**
     * Runs the store's purchase flow; a bought product closes the screen, a failed or cancelled
     * flow is logged and the screen stays.
     */
    fun purchase(activity: Activity, details: SkuDetails) {
        viewModelScope.launch {
            when (val outcome = billingRepository.launchPurchase(SkuPurchase(details), activity)) {
                is PurchaseSuccess -> setEffect { BillingEffect.Close }
                is PurchaseFailure -> analytics.logBillingError(outcome.responseCode, outcome.debugMessage)
            }
        }
    }

    override fun onCleared() {
        // If the screen never reached Content, the close is logged with empty lists.
        val details = (state.value as? BillingState.Content)?.subscriptions.orEmpty().map { it.skuDetails }
        analytics.logSubScreenClose(
            details.map { it.sku }, details.map { it.price }, details.map { it.subscriptionPeriod },
            SCREEN, SCREEN, SCREEN,
        )
    }

    private companion object {
        /**
         * The same value names the config key and fills all three screen parameters of the logs.
         */
        const val SCREEN = "subscription_screen"
    }
}
