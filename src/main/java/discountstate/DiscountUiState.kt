/*
 * The discount popup is either loading or showing a ready offer.
 */
package discountstate

import app.ui.text.UiText
import com.android.billingclient.api.SkuDetails

/**
 * State of the discount popup: DiscountViewModel sets it, DiscountPopup draws it.
 */
sealed class DiscountUiState {
    object Loading : DiscountUiState()

    /**
     * endTime is set in the class body: with remainingSeconds 90 it is 90 000 ms after
     * construction. copy() computes it anew, and equals ignores it.
     */
    data class Content(
        val title: UiText,
        val discount: UiText,
        val timerLabel: UiText,
        val remainingSeconds: Int,
        val features: List<String>,
        val skuDetails: SkuDetails,
        val buttonText: UiText,
        val oldPrice: String,
        val newPrice: String,
        val period: String,
        val priceLabel: UiText,
    ) : DiscountUiState() {
        // The countdown runs from the moment the offer is built.
        val endTime: Long? = System.currentTimeMillis() + remainingSeconds * 1000L
    }
}
