// Stands for the tail of the inlined Layout node update (compose runtime/ui), merged by R8 into
// this class: the same step as a2.n_2.f.
package android.support.v4.media

import androidx.compose.ui.platform.ViewConfiguration
import g1.g_2
import g1.l2_2

object a_2 {
    fun b(
        composer: g_2,
        viewConfiguration: ViewConfiguration,
        setViewConfiguration: Any,
        updaterComposer: g_2
    ): l2_2 = a2.n_2.f(composer, viewConfiguration, setViewConfiguration, updaterComposer)
}
