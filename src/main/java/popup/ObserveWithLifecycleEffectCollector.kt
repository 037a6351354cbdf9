package popup

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that runs [action] once for [value].
 */
internal fun <T> actionBlock(
    value: T,
    action: suspend (T) -> Unit
): suspend CoroutineScope.() -> Unit = {
    action(value)
}
