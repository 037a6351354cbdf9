// Adapter for kotlinx.coroutines.launch in its compiled form with defaults (BuildersKt.launch$default)
// and the Job it returns.
package um

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object g_2 {
    /**
     * mask bit 0 drops the context (the scope's own is used).
     */
    fun a(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, mask: Int): a_3 {
        val used = if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context
        return a_3(scope.launch(used, block = block))
    }

    class a_3(val job: Job) {
        /** isCompleted */
        fun g(): Boolean = job.isCompleted

        /** join */
        suspend fun s0() = job.join()
    }
}
