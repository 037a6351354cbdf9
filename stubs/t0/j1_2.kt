// Stands for androidx.compose.foundation.layout.RowKt (compose foundation-layout): a
// rowMeasurePolicy.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package t0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import g1.compose
import g1.g_2

object j1_2 {
    fun a(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical, composer: g_2): MeasurePolicy =
        composer.compose { rowMeasurePolicy(horizontalArrangement, verticalAlignment) }
}
