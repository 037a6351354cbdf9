/*
 * Stacks a centred, full-width column: secondary-coloured explanation text, a primary button that
 * calls onGrant, and a text button that calls onSettings.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import revive.app.R
import theme.AppColors

/** Why a permission is needed, with a button to grant it and one to go on without it. */
@Composable
fun PermissionRationale(text: String, onGrant: () -> Unit, onSettings: () -> Unit, modifier: Modifier = Modifier) {
    // The three children sit 8 dp apart and are centred across the width.
    Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text, color = AppColors.textSecondary, textAlign = TextAlign.Center)
        PrimaryButton(stringResource(R.string.carousel_allow), onGrant)
        // This button is labelled with carousel_not_now but calls onSettings, so the caller
        // decides what declining leads to.
        TextButton(onClick = onSettings) { Text(stringResource(R.string.carousel_not_now)) }
    }
}
