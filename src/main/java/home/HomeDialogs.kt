/*
 * Shows the rating dialog. Star taps set a rate from 1 to 5, the text field holds a free review,
 * and submit passes both to the caller while dismiss passes nothing.
 */
package home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import revive.app.R

/**
 * Five stars and an optional review; submit is offered once a star is chosen.
 */
@Composable
fun RateDialog(onSubmit: (rate: Int, review: String) -> Unit, onDismiss: () -> Unit) {
    // 0 means no star has been picked, which keeps submit disabled. Tapping star 3 sets rate to 3
    // and fills stars 1 to 3.
    var rate by remember { mutableStateOf(0) }
    var review by remember { mutableStateOf("") }
    // Neither button closes the dialog itself; the caller closes it by dropping RateDialog from
    // composition.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.home_rate_title)) },
        text = {
            Column {
                Text(stringResource(R.string.home_rate_subtitle))
                Row {
                    (1..5).forEach { star ->
                        TextButton(onClick = { rate = star }, modifier = Modifier.weight(1f)) {
                            Text(if (star <= rate) "★" else "☆", fontSize = 24.sp, color = Color(0xFFFFC83D))
                        }
                    }
                }
                // The review may stay empty and is submitted as typed.
                TextField(value = review, onValueChange = { review = it })
            }
        },
        confirmButton = {
            TextButton(onClick = { onSubmit(rate, review) }, enabled = rate > 0) {
                Text(stringResource(R.string.home_rate_submit))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.home_rate_later)) }
        }
    )
}
