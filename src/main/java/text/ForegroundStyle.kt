/*
 * Abstracts a text's foreground paint behind an alpha query. Unspecified is the no-style marker
 * and BrushStyle the brush case. The two supplier classes wrap a style as function values, the
 * shape orElse takes.
 */
package text

import androidx.compose.ui.graphics.ShaderBrush
import app.util.MixedHelpers

/**
 * How a text's foreground is painted (compose ui-text's TextForegroundStyle); MixedHelpers merges
 * two of them.
 */
interface ForegroundStyle {
    fun alpha(): Float

    /** This style, or the one [other] gives when this is Unspecified. */
    fun orElse(other: () -> ForegroundStyle): ForegroundStyle = MixedHelpers.orElseInvoke(this, other)

    object Unspecified : ForegroundStyle {
        // NaN is used instead of a number so an unspecified alpha is told apart from any real one.
        // NaN never equals itself, so test it with isNaN.
        override fun alpha() = Float.NaN
    }
}

/** A brush foreground; a NaN alpha means "take it from the style merged into". */
data class BrushStyle(@JvmField val brush: ShaderBrush, @JvmField val alpha: Float) : ForegroundStyle {
    override fun alpha() = alpha
}

/** Gives the alpha of [style]. */
class AlphaSupplier(private val style: ForegroundStyle) : () -> Float {
    override fun invoke(): Float = style.alpha()
}

/** Gives [style] itself. */
class SelfSupplier(private val style: ForegroundStyle) : () -> ForegroundStyle {
    /**
     * Fits the () -> ForegroundStyle parameter of orElse.
     */
    override fun invoke(): ForegroundStyle = style
}
