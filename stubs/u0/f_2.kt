// Stands for androidx.compose.foundation.lazy.LazyItemScope (compose foundation).
package u0

typealias f_2 = androidx.compose.foundation.lazy.LazyItemScope
