/*
 * Builds a lazy grid with 16 dp outer padding and 8 dp gaps. Each cell is a rounded dark box
 * labelled at its bottom-left, and a tap hands its clip to onClick.
 */
package revive.app.feature.profile.clips.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import revive.app.feature.profile.clips.domain.Clip

/**
 * The saved clips, newest first as given, two to a row, each in its own proportions.
 */
@Composable
fun SavedClipsContent(clips: List<Clip>, onClick: (Clip) -> Unit) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Keys must be unique in the list, or the grid throws; keying by id lets a cell keep its
        // state when clips shift. Both sides of each ratio are raised to at least 1, so a 1080 by
        // 1920 clip gives 0.5625 and a 0 by 0 clip gives 1 rather than a division by zero.
        items(clips, key = { it.id }) { clip ->
            Box(
                modifier = Modifier
                    .aspectRatio(clip.width.coerceAtLeast(1).toFloat() / clip.height.coerceAtLeast(1))
                    .background(Color(0xFF1A1930), RoundedCornerShape(12.dp))
                    .clickable { onClick(clip) },
                contentAlignment = Alignment.BottomStart
            ) {
                // A clip without a motion shows its id instead, such as "#42".
                Text(
                    text = clip.motion?.title ?: "#${clip.id}",
                    modifier = Modifier.padding(8.dp),
                    color = Color.White,
                    fontSize = 12.sp
                )
            }
        }
    }
}
