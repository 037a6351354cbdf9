// Stands for androidx.compose.material.TypographyKt (compose material): a_5 LocalTypography,
// read through g1.g_2.s as the c1.q6_2 adapter.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package c1

import androidx.compose.material.Typography
import androidx.compose.runtime.CompositionLocal

object r6_2 {
    class b_2(val a: CompositionLocal<Typography>)

    val a_5 = b_2(androidx.compose.material.LocalTypography)
}
