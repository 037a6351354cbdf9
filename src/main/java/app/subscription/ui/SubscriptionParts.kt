/*
 * Draws two stateless pieces of the subscription paywall: a centred header of title over subtitle,
 * and one tappable product row. Everything shown comes from the arguments. When tapped, the row
 * hands back the very model it was drawn from, so the caller decides what selecting means.
 * Selection shows only through the border, which is thicker and white for the selected model and
 * thin and grey otherwise.
 */
package app.subscription.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.subscription.model.SubscriptionModel
import app.ui.theme.TextSecondary
import g1.compose
import g1.g_2

// Both run their content in the caller's group, redrawn on every run.

internal fun subscriptionHeader(title: String, subtitle: String, composer: g_2, changed: Int) {
    composer.compose {
        // The top gap leaves the banner in sight above the header.
        Column(Modifier.fillMaxWidth().padding(top = 160.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(title, color = Color.White, style = MaterialTheme.typography.h5, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
            Spacer(Modifier.height(8.dp))
            // TextSecondary is stored as a Long; toULong restores the raw value the Color
            // constructor takes, giving the theme's secondary grey.
            Text(subtitle, color = Color(TextSecondary.toULong()), textAlign = TextAlign.Center)
        }
    }
}

internal fun subscriptionItem(model: SubscriptionModel, onClick: (SubscriptionModel) -> Unit, composer: g_2, changed: Int) {
    composer.compose {
        // One shape feeds both clip and border, so the outline and the touch ripple follow the
        // same 12dp corners.
        val shape = RoundedCornerShape(12.dp)
        val borderColor = if (model.isSelected) Color.White else Color(TextSecondary.toULong())
        // Modifier order matters here: clip precedes clickable so the ripple stays inside the
        // corners, and padding comes last so the whole card, including its 16dp inset, reacts to
        // taps.
        Row(
            Modifier
                .fillMaxWidth()
                .clip(shape)
                .border(BorderStroke(if (model.isSelected) 2.dp else 1.dp, borderColor), shape)
                .clickable { onClick(model) }
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title whatever width the price leaves, pinning the price to the
            // right edge.
            Text(model.title, Modifier.weight(1f), color = Color.White, fontWeight = FontWeight.Bold)
            Text(model.price, color = Color.White)
        }
    }
}
