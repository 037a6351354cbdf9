/*
 * Builds a Box with a centred default progress indicator and runs it with the given composer. A
 * null modifier means fillMaxSize. A non-null one is used as given, without fillMaxSize added, so
 * the caller decides the box's size.
 */
package ui.progress

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A progress circle in the middle of modifier's box (the whole space by default). Compiled form. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun LoadingIndicator(modifier: Modifier?, composer: g1.g_2, changed: Int, defaults: Int) {
    val content: @Composable () -> Unit = {
        Box(modifier ?: Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
    (content as (Composer, Int) -> Unit)(composer, 0)
}
