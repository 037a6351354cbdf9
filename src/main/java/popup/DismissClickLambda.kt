/*
 * Builds a click handler that sends a dismiss event to the view model when invoked.
 */
package popup

import revive.app.feature.discount.presentation.DiscountViewModel
import discount.DiscountEvent

internal fun DismissClickLambda(viewModel: DiscountViewModel): () -> Unit = {
    viewModel.onEvent(DiscountEvent.Dismiss)
}
