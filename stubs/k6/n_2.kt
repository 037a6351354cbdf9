// Stands for coil.compose.SingletonAsyncImageKt (coil-compose): a AsyncImage(model); a set mask
// bit keeps that parameter's default.
package k6

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import g1.compose
import g1.g_2

object n_2 {
    /**
     * The caller's changed bits are ignored here, unlike the library's compiled function, which
     * uses them to skip recomposition.
     */
    @Suppress("UNUSED_PARAMETER")
    fun a(
        model: Any?,
        contentDescription: String?,
        modifier: Modifier?,
        transform: ((AsyncImagePainter.State) -> AsyncImagePainter.State)?,
        onState: ((AsyncImagePainter.State) -> Unit)?,
        alignment: Alignment?,
        contentScale: ContentScale?,
        alpha: Float,
        colorFilter: ColorFilter?,
        filterQuality: Int,
        composer: g_2,
        changed: Int,
        mask: Int
    ) = composer.compose {
        fun given(bit: Int) = mask and (1 shl bit) == 0
        AsyncImage(
            model = model,
            contentDescription = contentDescription,
            modifier = if (given(2)) modifier!! else Modifier,
            transform = if (given(3)) transform!! else AsyncImagePainter.DefaultTransform,
            onState = if (given(4)) onState else null,
            alignment = if (given(5)) alignment!! else Alignment.Center,
            contentScale = if (given(6)) contentScale!! else ContentScale.Fit,
            alpha = if (given(7)) alpha else DefaultAlpha,
            colorFilter = if (given(8)) colorFilter else null,
            filterQuality = if (given(9)) listOf(FilterQuality.None, FilterQuality.Low, FilterQuality.Medium, FilterQuality.High)[filterQuality] else DrawScope.DefaultFilterQuality
        )
    }
}
