// Stands for androidx.compose.runtime.internal.ComposableLambda (compose runtime).
package n1

typealias a_2 = androidx.compose.runtime.internal.ComposableLambda
