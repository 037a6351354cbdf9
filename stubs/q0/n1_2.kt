// Stands for androidx.compose.foundation.ImageKt (compose foundation): a Image(painter); a set
// mask bit keeps that parameter's default.
package q0

import androidx.compose.foundation.Image
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import g1.compose
import g1.g_2

object n1_2 {
    @Suppress("UNUSED_PARAMETER")
    fun a(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier?,
        alignment: Alignment?,
        contentScale: ContentScale?,
        alpha: Float,
        colorFilter: ColorFilter?,
        composer: g_2,
        changed: Int,
        mask: Int
    ) = composer.compose {
        Image(
            painter = painter,
            contentDescription = contentDescription,
            modifier = if (mask and 4 != 0) Modifier else modifier!!,
            alignment = if (mask and 8 != 0) Alignment.Center else alignment!!,
            contentScale = if (mask and 16 != 0) ContentScale.Fit else contentScale!!,
            alpha = if (mask and 32 != 0) DefaultAlpha else alpha,
            colorFilter = if (mask and 64 != 0) null else colorFilter
        )
    }
}
