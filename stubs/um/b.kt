// Adapter for kotlinx.coroutines.launch (BuildersKt).
package um

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun CoroutineScope.b(block: suspend CoroutineScope.() -> Unit): Job = launch(block = block)
