/*
 * Inputs of the discount popup: start, dismissal, timeout, restore and purchase.
 */
package discount

import android.content.Context
import discountstate.DiscountUiState

/**
 * What the discount popup sends to DiscountViewModel.
 */
sealed class DiscountEvent {
    object Init : DiscountEvent()
    object Dismiss : DiscountEvent()
    // The countdown ran out.
    object Close : DiscountEvent()
    object Restore : DiscountEvent()
    /**
     * Carries the context and the state shown when the purchase button is pressed.
     */
    data class Purchase(val context: Context, val state: DiscountUiState) : DiscountEvent()
}
