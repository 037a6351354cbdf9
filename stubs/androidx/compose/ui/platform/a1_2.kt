// Stands for androidx.compose.ui.platform.CompositionLocalsKt (compose ui): e_4 LocalDensity,
// k_3 LocalLayoutDirection, o_3 LocalViewConfiguration.
package androidx.compose.ui.platform

object a1_2 {
    val e_4 = LocalDensity
    val k_3 = LocalLayoutDirection
    val o_3 = LocalViewConfiguration
}
