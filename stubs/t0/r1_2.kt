// Stands for androidx.compose.foundation.layout.SizeKt (compose foundation-layout): e
// fillMaxHeight, f fillMaxSize, g fillMaxWidth(fraction), h fillMaxWidth, i height, k size,
// n width, o wrapContentHeight. Sizes are dp.
package t0

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import r1.h_2

object r1_2 {
    fun e(modifier: Modifier): h_2 = h_2.a_2.b(modifier.fillMaxHeight())

    fun f(modifier: Modifier): h_2 = h_2.a_2.b(modifier.fillMaxSize())

    fun g(modifier: Modifier, fraction: Float): h_2 = h_2.a_2.b(modifier.fillMaxWidth(fraction))

    fun h(modifier: Modifier): h_2 = h_2.a_2.b(modifier.fillMaxWidth())

    fun i(modifier: Modifier, height: Number): h_2 = h_2.a_2.b(modifier.height(height.toFloat().dp))

    fun k(modifier: Modifier, size: Number): h_2 = h_2.a_2.b(modifier.size(size.toFloat().dp))

    fun n(modifier: Modifier, width: Number): h_2 = h_2.a_2.b(modifier.width(width.toFloat().dp))

    fun o(modifier: Modifier): h_2 = h_2.a_2.b(modifier.wrapContentHeight())
}
