// Stands for androidx.compose.foundation.lazy.grid.LazyGridItemScope (compose foundation).
package v0

typealias v_2 = androidx.compose.foundation.lazy.grid.LazyGridItemScope
