/*
 * Shows a message dialog with the error's resolved title and description and the text_got_it
 * string.
 */
package app.error

import androidx.compose.runtime.Composable
import g1.j1_2
import revive.app.R
import revive.app.feature.core.data.model.error.ReviveError
import t0.r1_2

@Composable
fun ShowErrorDialog(
    displayErrorDialog: j1_2<Boolean>,
    error: ReviveError,
    onErrorAction: () -> Unit,
) {
    zv.MessageDialog.Show(
        error.title.resolveCompose(),
        error.description.resolveCompose(),
        b4.m_2.v0(R.string.text_got_it),
        {
            // Sets displayErrorDialog to false before running onErrorAction, so the flag is
            // already false when the callback runs.
            displayErrorDialog.value = false
            onErrorAction()
        },
        r1_2.g(r1.h_2.a_2.c, 1.0f)
    )
}
