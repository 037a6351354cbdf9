package dispatch

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs block off the main thread and returns its result. */
suspend fun <T> runInBackground(block: suspend () -> T): T = withContext(Dispatchers.Default) { block() }
