package modifiers

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The side padding screens keep from the display edges.
 */
fun Modifier.screenPadding(): Modifier = padding(horizontal = 32.dp)
