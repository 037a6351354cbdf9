package popup

import android.content.Context
import androidx.lifecycle.viewModelScope
import billing.PurchaseSuccess
import billing.SkuPurchase
import kotlinx.coroutines.launch
import revive.app.feature.discount.presentation.DiscountViewModel
import state.DiscountEffect
import state.DiscountState
import util.findActivity

// Logs the click, starts the billing flow and closes the popup once the purchase succeeds
internal fun PurchaseClickLambda(
    context: Context,
    viewModel: DiscountViewModel,
    restoreState: DiscountState,
): () -> Unit = {
    val activity = findActivity(context)
    if (activity != null) {
        // Reached only when an activity is found; throws ClassCastException unless restoreState is
        // an Offer.
        val skuDetails = (restoreState as DiscountState.Offer).skuDetails
        viewModel.viewModelScope.launch {
            viewModel.analytics.logSubscriptionClicked(
                skuDetails.sku,
                skuDetails.price,
                skuDetails.subscriptionPeriod,
                "discount_paywall",
                "discount_paywall",
                "discount_paywall"
            )
            // Starts only after the subscription click is logged; both are cancelled with the view
            // model scope.
            viewModel.viewModelScope.launch {
                viewModel.paywallLogger.logPurchaseStarted(
                    skuDetails,
                    "discount_paywall",
                    "discount_paywall",
                    "discount_paywall"
                )
                val result = viewModel.billingManager.launchPurchase(SkuPurchase(skuDetails), activity)
                // Any other result leaves the popup open; only success closes it with true.
                if (result is PurchaseSuccess) {
                    viewModel.setEffect { DiscountEffect.Close(true) }
                }
            }
        }
    }
}
