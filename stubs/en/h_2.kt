// Stands for an R8-merged holder (compose foundation-layout/ui/runtime, compose-destinations):
// d0 padding(all), e0 padding(horizontal, vertical), f0 the same with a default mask (bit 1
// horizontal, bit 2 vertical), g0 padding(start, top, end, bottom), a0 navigationBarsPadding,
// p0 statusBarsPadding, N clip, j0 remember { mutableStateOf }, n0 DestinationsNavigator.navigate.
// Sizes are dp.
package en

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.spec.Direction
import g1.compose
import g1.g_2
import g1.j1_2
import r1.h_2.a_2.b as of

object h_2 {
    fun d0(modifier: Modifier, all: Number): r1.h_2 = of(modifier.padding(all.toFloat().dp))

    fun e0(modifier: Modifier, horizontal: Number, vertical: Number): r1.h_2 =
        of(modifier.padding(horizontal.toFloat().dp, vertical.toFloat().dp))

    fun f0(modifier: Modifier, horizontal: Number, vertical: Number, mask: Int): r1.h_2 = e0(
        modifier,
        if (mask and 1 != 0) 0f else horizontal,
        if (mask and 2 != 0) 0f else vertical
    )

    fun g0(modifier: Modifier, start: Number, top: Number, end: Number, bottom: Number): r1.h_2 =
        of(modifier.padding(start.toFloat().dp, top.toFloat().dp, end.toFloat().dp, bottom.toFloat().dp))

    fun a0(modifier: Modifier): r1.h_2 = of(modifier.navigationBarsPadding())

    fun p0(modifier: Modifier): r1.h_2 = of(modifier.statusBarsPadding())

    fun N(modifier: Modifier, shape: Shape): r1.h_2 = of(modifier.clip(shape))

    fun <T> j0(initial: T, composer: g_2): j1_2<T> = j1_2(composer.compose { remember { mutableStateOf(initial) } })

    fun n0(navigator: DestinationsNavigator, direction: Direction) = navigator.navigate(direction)
}
