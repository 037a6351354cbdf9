// Adapter for kotlinx.coroutines.CoroutineScope.
package um

typealias d0_2 = kotlinx.coroutines.CoroutineScope
