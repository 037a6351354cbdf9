// Stands for the tail of the inlined Layout node update (compose runtime/ui): sets the view
// configuration, re-enables reusing and gives the SkippableUpdater.
package a2

import androidx.compose.ui.platform.ViewConfiguration
import g1.g_2
import g1.l2_2

object n_2 {
    fun f(
        composer: g_2,
        viewConfiguration: ViewConfiguration,
        setViewConfiguration: Any,
        updaterComposer: g_2
    ): l2_2 {
        b2.b_2.g0(composer, viewConfiguration, setViewConfiguration)
        composer.c()
        return l2_2(updaterComposer)
    }
}
