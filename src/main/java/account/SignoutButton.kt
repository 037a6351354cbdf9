/*
 * Draws the profile's sign-out control: a text button showing the localized label in white at
 * 14sp, which forwards taps to onClick so the caller supplies the sign-out action.
 */
package account

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import revive.app.R

@Composable
fun SignoutButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = modifier) {
        Text(stringResource(R.string.profile_sign_out), color = Color.White, fontSize = 14.sp)
    }
}
