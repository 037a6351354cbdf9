/*
 * Holds the dispatcher for blocking work, which is Dispatchers.IO unless another is passed.
 */
package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class AppDispatchers(val io: CoroutineDispatcher = Dispatchers.IO)
