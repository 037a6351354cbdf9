// Adapter for kotlinx.coroutines.flow.first (FlowKt).
package e1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

object a_2 {
    suspend fun <T> E(flow: Flow<T>): T = flow.first()
}
