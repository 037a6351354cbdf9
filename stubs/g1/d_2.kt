// Stands for androidx.compose.runtime.Applier (compose runtime).
package g1

typealias d_2 = androidx.compose.runtime.Applier<*>
