/*
 * Lays out a centred message block for a screen with nothing to show: icon, bold title, grey
 * subtitle and a single button that runs onAction.
 */
package ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * An icon, a title, a subtitle and one action button, centred.
 */
@Composable
fun EmptyState(
    modifier: Modifier,
    title: String,
    subtitle: String,
    icon: Painter,
    actionText: String,
    onAction: () -> Unit
) {
    // spacedBy with CenterVertically puts 12 dp between children and centres the whole group
    // within the height modifier gives, inside the 32 dp padding.
    Column(
        modifier = modifier.padding(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically)
    ) {
        // The icon is decorative, so its contentDescription is null and screen readers skip it.
        Image(painter = icon, contentDescription = null, modifier = Modifier.size(48.dp))
        // Centred text keeps long titles and subtitles wrapping symmetrically under the icon.
        Text(title, color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        Text(subtitle, color = Color.Gray, fontSize = 14.sp, textAlign = TextAlign.Center)
        Button(onClick = onAction) { Text(actionText) }
    }
}
