// Stands for androidx.compose.ui.platform.ViewConfiguration (compose ui).
package androidx.compose.ui.platform

typealias r2_2 = ViewConfiguration
