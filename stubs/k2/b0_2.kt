// Stands for androidx.compose.ui.layout.MeasurePolicy (compose ui).
package k2

typealias b0_2 = androidx.compose.ui.layout.MeasurePolicy
