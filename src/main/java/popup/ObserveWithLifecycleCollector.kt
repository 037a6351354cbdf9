package popup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Collector step that runs [action] for each value in its own coroutine of [scope],
 * so a slow action never holds up the collection.
 */
internal fun <T> launchingCollector(
    scope: CoroutineScope,
    action: suspend (T) -> Unit
): suspend (T) -> Unit = { value ->
    scope.launch(block = actionBlock(value, action))
}
