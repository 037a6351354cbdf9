/*
 * Wraps a Material AlertDialog in a fixed layout: a title, the description text and one confirm
 * button that calls onButtonClick.
 */
package zv

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The app's message dialog: a title, a description and one button. It closes only through the
 * button.
 */
object MessageDialog {
    @Composable
    fun Show(
        title: String,
        description: String,
        buttonText: String,
        onButtonClick: () -> Unit,
        modifier: Modifier,
    ) {
        // onDismissRequest does nothing, so back presses and outside taps leave the dialog open;
        // the caller must stop composing it.
        AlertDialog(
            onDismissRequest = {},
            title = { Text(title) },
            text = { Text(description) },
            confirmButton = { TextButton(onClick = onButtonClick) { Text(buttonText) } },
            modifier = modifier,
        )
    }
}
