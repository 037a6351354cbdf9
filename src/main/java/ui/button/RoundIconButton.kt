/*
 * Draws a circular icon button whose colours and description may each come from a default instead
 * of the arguments. It builds the UI as a composable lambda and runs it with the given composer.
 */
package ui.button

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import revive.app.R

/**
 * A round button showing painter. Compiled form: colours are packed Color values, and defaults bit
 * 2 / 8 / 16 stands for the default background (dim black), tint (white) and description (Close).
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun RoundIconButton(
    modifier: Modifier,
    backgroundColor: Long,
    painter: Painter,
    tint: Long,
    contentDescription: String?,
    onClick: () -> Unit,
    composer: g1.g_2,
    changed: Int,
    defaults: Int,
) {
    // Colours arrive as a Long and are rebuilt with Color(ULong), the packed form; bit 2 of
    // defaults overrides whatever value was passed.
    val background = if (defaults and 2 != 0) Color(0x66000000) else Color(backgroundColor.toULong())
    // For example, defaults 10 (bits 2 and 8) gives the dim black background and a white tint;
    // with defaults 0 both come from the passed Longs.
    val iconTint = if (defaults and 8 != 0) Color.White else Color(tint.toULong())
    // Calling this lambda with the caller's composer runs it inside the caller's composition, with
    // changed flags of 0.
    val content: @Composable () -> Unit = {
        val description = if (defaults and 16 != 0) stringResource(R.string.carousel_close) else contentDescription
        IconButton(onClick, modifier.clip(CircleShape).background(background)) {
            Icon(painter, description, tint = iconTint)
        }
    }
    (content as (Composer, Int) -> Unit)(composer, 0)
}
