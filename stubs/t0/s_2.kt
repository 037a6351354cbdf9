// Stands for androidx.compose.foundation.layout.ColumnKt (compose foundation-layout): a
// columnMeasurePolicy.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package t0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import g1.compose
import g1.g_2

object s_2 {
    fun a(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: g_2): MeasurePolicy =
        composer.compose { columnMeasurePolicy(verticalArrangement, horizontalAlignment) }
}
