// Stands for androidx.compose.foundation.layout.RowScope (compose foundation-layout).
package t0

typealias l1_2 = androidx.compose.foundation.layout.RowScope
