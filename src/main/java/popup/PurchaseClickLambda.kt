/*
 * Builds the purchase click handler for the discount popup. On click it looks up the activity from
 * the context, and does nothing if none is found. Otherwise it launches a coroutine in the view
 * model's scope that logs the subscribe tap. That coroutine then launches a nested one that logs
 * the purchase start, runs the billing flow with the activity and posts an exit effect on success.
 */
package popup

import android.content.Context
import androidx.lifecycle.viewModelScope
import billing.PurchaseSuccess
import billing.SkuPurchase
import kotlinx.coroutines.launch
import revive.app.feature.discount.presentation.DiscountViewModel
import discount.DiscountAction
import discountstate.DiscountUiState
import app.util.findActivity

// Logs the click, starts the billing flow and closes the popup once the purchase succeeds
internal fun PurchaseClickLambda(
    context: Context,
    viewModel: DiscountViewModel,
    state: DiscountUiState,
): () -> Unit = {
    val activity = findActivity(context)
    if (activity != null) {
        // Reached only when an activity is found; throws ClassCastException unless state is
        // a Content.
        val skuDetails = (state as DiscountUiState.Content).skuDetails
        viewModel.viewModelScope.launch {
            viewModel.analytics.logSubscribeTap(
                skuDetails.sku,
                skuDetails.price,
                skuDetails.subscriptionPeriod,
                "discount_paywall",
                "discount_paywall",
                "discount_paywall"
            )
            // This nested launch runs only after logSubscribeTap returns, so the tap is logged
            // before the purchase starts.
            viewModel.viewModelScope.launch {
                viewModel.billingAnalytics.logPurchaseStarted(
                    skuDetails,
                    "discount_paywall",
                    "discount_paywall",
                    "discount_paywall"
                )
                val result = viewModel.billingRepository.launchPurchase(SkuPurchase(skuDetails), activity)
                if (result is PurchaseSuccess) {
                    // The exit effect is posted only for a PurchaseSuccess result; any other
                    // result posts no effect.
                    viewModel.setEffect { DiscountAction.Exit(true) }
                }
            }
        }
    }
}
