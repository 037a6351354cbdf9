/*
 * Wraps a material SnackbarHostState. show suspends until the snackbar is dismissed or its action
 * pressed and returns which happened; concurrent calls queue one after another.
 */
package snackbar

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult

/** The messages the carousel shows at its bottom, one at a time. */
class AppSnackbarHostState {
    val hostState = SnackbarHostState()

    suspend fun show(message: String, actionLabel: String? = null): SnackbarResult =
        hostState.showSnackbar(message, actionLabel, SnackbarDuration.Long)
}
