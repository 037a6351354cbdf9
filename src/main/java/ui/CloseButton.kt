/*
 * Draws a white close icon inside a material IconButton, which gives the standard touch target and
 * ripple; the caller supplies the action and any modifier.
 */
package ui

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import revive.app.R

@Composable
fun CloseButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(painterResource(R.drawable.ic_close_24), contentDescription = "close", tint = Color.White)
    }
}
