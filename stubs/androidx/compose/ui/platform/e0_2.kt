// Stands for androidx.compose.ui.platform.AndroidCompositionLocals_androidKt (compose ui): b_4
// LocalContext.
package androidx.compose.ui.platform

object e0_2 {
    val b_4 = LocalContext
}
