/*
 * Builds a click handler that sends a restore event to the view model when invoked.
 */
package popup

import revive.app.feature.discount.presentation.DiscountViewModel
import discount.DiscountEvent

internal fun RestoreClickLambda(viewModel: DiscountViewModel): () -> Unit = {
    viewModel.onEvent(DiscountEvent.Restore)
}
