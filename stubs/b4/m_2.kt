// Stands for androidx.compose.ui.res.StringResources_androidKt (compose ui): v0 stringResource.
package b4

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import g1.compose
import g1.g_2

object m_2 {
    fun v0(id: Int, composer: g_2): String = composer.compose { stringResource(id) }

    @Composable
    fun v0(id: Int): String = stringResource(id)
}
