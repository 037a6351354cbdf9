// Stands for androidx.compose.foundation.layout.BoxKt (compose foundation-layout): c
// rememberBoxMeasurePolicy.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package t0

import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import g1.compose
import g1.g_2

object k_2 {
    fun c(alignment: Alignment, propagateMinConstraints: Boolean, composer: g_2): MeasurePolicy =
        composer.compose { rememberBoxMeasurePolicy(alignment, propagateMinConstraints) }
}
