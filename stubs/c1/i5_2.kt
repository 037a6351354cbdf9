// Stands for androidx.compose.material.TabPosition (compose material).
package c1

typealias i5_2 = androidx.compose.material.TabPosition
