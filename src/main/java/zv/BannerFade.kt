/*
 * Draws a full-width vertical gradient inside composer.compose, running from transparent at the
 * top to black at the bottom.
 */
package zv

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import g1.compose
import g1.g_2

object BannerFade {

    /**
     * The banner fading into the screen's black at its lower edge, across its whole width;
     * [modifier] places it and gives its height.
     */
    fun draw(modifier: Modifier, composer: g_2, changed: Int, default: Int) {
        composer.compose {
            // The list order sets the direction, so the lower edge ends fully black; the box's
            // height comes only from the caller's modifier.
            Box(modifier.fillMaxWidth().background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black))))
        }
    }
}
