/*
 * Draws a two-option toggle driven by a single progress value. A pill-shaped thumb half the width
 * slides across, and the two labels' colours cross-fade between white and gray. Progress is meant
 * to run from 0 to 1.
 */
package profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import revive.app.R

/**
 * The two tab labels over a thumb that slides from favorites (progress 0) to saved clips
 * (progress 1).
 */
@Composable
fun ProfileTabButtonContent(progress: Float) {
    // The 4dp padding insets the thumb from the edges, and maxWidth is measured inside that
    // padding.
    BoxWithConstraints(modifier = Modifier.fillMaxSize().padding(4.dp)) {
        val half = maxWidth / 2
        // The offset is half times progress: 0 keeps the thumb on the left half, 1 moves it fully
        // right, and 0.5 leaves it a quarter of the width in.
        Box(
            modifier = Modifier
                .offset(x = half * progress)
                .width(half)
                .fillMaxHeight()
                .background(Color(0xFF5B4CF5), RoundedCornerShape(100))
        )
        // Declared after the thumb, the row draws on top of it, and each weight-1 label sits
        // centred over its own half.
        Row(modifier = Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically) {
            // At progress 0 favorites is white and saved clips gray, reversed at 1, and 0.5 gives
            // both the same mid tone.
            Text(
                text = stringResource(R.string.profile_tab_favorites),
                modifier = Modifier.weight(1f),
                color = lerp(Color.White, Color.Gray, progress),
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
            Text(
                text = stringResource(R.string.profile_tab_saved_clips),
                modifier = Modifier.weight(1f),
                color = lerp(Color.Gray, Color.White, progress),
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}
