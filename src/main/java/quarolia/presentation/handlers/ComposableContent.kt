package quarolia.presentation.handlers

import androidx.compose.runtime.Composer
import revoicecontract.QuaroliaAction
import revive.app.feature.quarolia.main.presentation.QuaroliaViewModel

/**
 * Compose content lambda; p1 is the Composer and p2 holds its changed flags.
 */
class ComposableContent(val viewModel: QuaroliaViewModel) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Skip recomposition when nothing changed
        if ((p2 and 0xb) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            // The final 0 passes no changed flags on to QuaroliaScreen.
            QuaroliaScreen(
                onRetry = { viewModel.dispatch(QuaroliaAction.ProceedClick) },
                onDismiss = { viewModel.dispatch(QuaroliaAction.CloseClick) },
                p1, 0)
        }
    }
}
