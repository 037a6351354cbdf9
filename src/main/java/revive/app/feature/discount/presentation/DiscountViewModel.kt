/*
 * Drives the discount paywall. On creation it queues an Init event that reads the discount config,
 * fetches store details for the configured product, and either builds the Content state or exits.
 * Dismiss, purchase and restore events arrive through handleEvent, which emits Exit effects that
 * say whether the user ended up premium. State starts as Loading and becomes Content only after a
 * successful Init, and the close logging depends on that.
 */
package revive.app.feature.discount.presentation

import analytics.AnalyticsLogger
import analytics.BillingAnalytics
import billing.BillingRepository
import com.android.billingclient.api.SkuDetails
import discount.DiscountAction
import discount.DiscountEvent
import discountstate.DiscountUiState
import java.math.BigDecimal
import popup.PurchaseClickLambda
import preferences.DiscountPreferences
import preferences.DiscountPreferencesImpl
import pricing.getPeriodName
import app.injection.ComponentHelpers.getPriceAmount
import revive.app.R
import text.toUiText
import app.ui.text.UiText
import mvi.BaseViewModel
import timber.log.Timber

class DiscountViewModel(
        discountPreferences: DiscountPreferencesImpl,
        val billingRepository: BillingRepository,
        val billingAnalytics: BillingAnalytics,
        val analytics: AnalyticsLogger,
) : BaseViewModel<DiscountUiState, DiscountEvent, DiscountAction>(DiscountUiState.Loading) {

    private val discountPreferences: DiscountPreferences = discountPreferences

    companion object {
        /**
         * This is the default feature list, shown when the config supplies none.
         */
        val features = listOf(
                "200% faster processing",
                "No watermark",
                "No Ads",
                "Exclusive content"
        )
    }

    init {
        // Queues the first load; the screen stays in Loading until this event is handled.
        sendEvent(DiscountEvent.Init)
    }

    override suspend fun handleEvent(event: DiscountEvent) {
        when (event) {
            DiscountEvent.Dismiss, DiscountEvent.Close -> {
                // Details exist only in the Content state. Otherwise close is logged with "null"
                // strings.
                logSkuDetails((state.value as? DiscountUiState.Content)?.skuDetails)
                sendEffect { DiscountAction.Exit(false) }
            }

            is DiscountEvent.Purchase -> PurchaseClickLambda(event.context, this, event.state)()

            // An owned product found by the store ends the offer as bought.
            DiscountEvent.Restore -> if (billingRepository.isPremium()) sendEffect { DiscountAction.Exit(true) }

            DiscountEvent.Init -> {
                val config = discountPreferences.getConfig()
                // Without a configured product a fixed product id is used, so the period lookup
                // below still has an id to parse.
                val productId = config.productId ?: "revive.inapp.pro.lt_wotrial_10.00"
                val skuDetails = billingRepository.getSkuDetails(productId)

                Timber.d("skuDetails: $skuDetails")

                // A missing product closes the paywall before the enabled flag is even checked.
                // The Exit effect is sent first and the error is logged after.
                if (skuDetails == null) {
                    // can't get sku detail
                    sendEffect { DiscountAction.Exit(false) }
                    Timber.e("can't get sku detail for: ${config.productId}")
                    analytics.logError(Exception("can't get details for ${config.productId} on discount paywall"))
                    return
                }
                val percent = config.percent ?: 50
                val priceAmount = getPriceAmount(skuDetails)
                val actualPrice = priceAmount.toPlainString() + " " + skuDetails.b.optString("price_currency_code")
                // Derives a crossed-out old price from the real one. With price 10.00 and percent
                // 50, 10.00 × 100 = 1000.00, divided by 50 gives 20.00; with percent 25 it gives
                // 40.00. So percent is the share of the old price that the actual price
                // represents.
                val oldPrice = getPriceAmount(skuDetails)
                        .multiply(BigDecimal.valueOf(100))
                        .divide(BigDecimal.valueOf(percent.toLong())).toPlainString()
                // Store details are fetched before this check, so a disabled offer still queries
                // billing once.
                if (config.enabled) {

                    Timber.d("discount enabled")
                    // Opening is logged only for an enabled offer; a disabled one logs only a
                    // close with null fields.
                    analytics.logSubScreenOpen(
                            listOf(skuDetails.b()), listOf(skuDetails.a()), listOf(skuDetails.c()),
                            "discount_paywall", "discount_paywall", "discount_paywall",
                    )
                    // Each optional config field falls back to a string resource or a constant,
                    // such as the 199-second timer. The period suffix comes from the product id,
                    // and an unrecognized period throws from error() instead of building a state.
                    val loaded = DiscountUiState.Content(
                            config.title?.toUiText()
                                    ?: UiText.ResourceString(R.string.title_default_discount_paywall),
                            UiText.ResourceString(R.string.discount_title_default_discount_paywall, percent),
                            config.timerTitle?.toUiText()
                                    ?: UiText.ResourceString(R.string.timer_title_default_discount_paywall),
                            config.timerSeconds ?: 199,
                            config.features ?: features,
                            skuDetails,
                            config.buttonTitle?.toUiText()
                                    ?: UiText.ResourceString(R.string.button_title_default_discount_paywall),
                            oldPrice,
                            actualPrice,
                            when (productId.getPeriodName()) {
                                "half_year" -> "/ half year"
                                "quarterly" -> "/ quarter"
                                "weekly" -> "/ week"
                                "yearly" -> "/ year"
                                "lifetime" -> "for life"
                                "monthly" -> "/ month"
                                else -> error("unknown period type")
                            },
                            config.proText?.toUiText()
                                    ?: UiText.ResourceString(R.string.get_pro_text_discount_paywall)
                    )
                    setState { loaded }
                } else {
                    Timber.e("discount popup is disabled. Exiting")
                    logSkuDetails(null)
                    sendEffect { DiscountAction.Exit(false) }
                }
            }
        }
    }

    /**
     * Shared by Dismiss/Close and the disabled-offer path. Each of the three lists holds exactly
     * one element, matching the shape of the open log.
     */
    private fun logSkuDetails(details: SkuDetails?) {
        analytics.logSubScreenClose(
                listOf(details?.b().toString()), listOf(details?.a().toString()), listOf(details?.c().toString()),
                "discount_paywall", "discount_paywall", "discount_paywall",
        )
    }
}
