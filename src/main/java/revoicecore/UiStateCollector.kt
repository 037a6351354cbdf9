/*
 * Watches QuaroliaUiState emissions and runs the paywall check once per Result, marking it
 * paywallChecked before asking shouldShowPaywall.
 */
package revoicecore

import quarolia.presentation.handlers.ReadyStateSupplier
import revive.app.feature.quarolia.main.presentation.QuaroliaViewModel
import revoicecontract.QuaroliaUiState

// On each new result the paywall rule decides whether the paywall opens.
class UiStateCollector(val viewModel: QuaroliaViewModel) : suspend (QuaroliaUiState) -> Unit {
    override suspend fun invoke(state: QuaroliaUiState) {
        if (state is QuaroliaUiState.Result && !state.paywallChecked) {
            // Only the exact state seen, by data-class equality, is marked; a state that already
            // moved on is left alone. The mark stops a re-emitted copy from checking again.
            viewModel.setState { if (this == state) state.copy(paywallChecked = true) else this }
            if (viewModel.shouldShowPaywall()) viewModel.sendEffect(ReadyStateSupplier)
        }
    }
}
