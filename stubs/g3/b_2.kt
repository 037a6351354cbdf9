// Stands for androidx.compose.ui.unit.Density (compose ui-unit).
package g3

typealias b_2 = androidx.compose.ui.unit.Density
