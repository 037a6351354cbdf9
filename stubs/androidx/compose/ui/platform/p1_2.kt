// Stands for androidx.compose.ui.platform.InspectableValueKt (compose ui): a_5 NoInspectorInfo.
package androidx.compose.ui.platform

object p1_2 {
    val a_5 = NoInspectorInfo
}
