/*
 * Draws the material SnackbarHost for the host state an AppSnackbarHostState owns, so its show
 * calls appear here.
 */
package snackbar

import androidx.compose.material.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun AppSnackbarHost(state: AppSnackbarHostState, modifier: Modifier = Modifier) {
    SnackbarHost(state.hostState, modifier)
}
