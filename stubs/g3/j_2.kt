// Stands for androidx.compose.ui.unit.LayoutDirection (compose ui-unit).
package g3

typealias j_2 = androidx.compose.ui.unit.LayoutDirection
