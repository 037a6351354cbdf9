// Stands for the inlined Layout node update (compose runtime/ui): sets measure policy, density,
// layout direction and view configuration, re-enables reusing and gives the SkippableUpdater.
package a2

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import g1.g_2
import g1.l2_2

object j_2 {
    fun c(
        composer: g_2,
        measurePolicy: MeasurePolicy,
        setMeasurePolicy: Any,
        densityComposer: g_2,
        density: Density,
        setDensity: Any,
        directionComposer: g_2,
        layoutDirection: LayoutDirection,
        setLayoutDirection: Any,
        configurationComposer: g_2,
        viewConfiguration: ViewConfiguration,
        setViewConfiguration: Any,
        updaterComposer: g_2
    ): l2_2 {
        b2.b_2.g0(composer, measurePolicy, setMeasurePolicy)
        b2.b_2.g0(densityComposer, density, setDensity)
        b2.b_2.g0(directionComposer, layoutDirection, setLayoutDirection)
        return n_2.f(configurationComposer, viewConfiguration, setViewConfiguration, updaterComposer)
    }
}
