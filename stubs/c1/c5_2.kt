// Stands for an R8-merged holder (compose ui-unit, kotlinx-coroutines, kotlin stdlib): P sp,
// E delay, Y listOf(element), Z listOf(elements).
package c1

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay

object c5_2 {
    fun P(value: Int): TextUnit = value.sp

    suspend fun E(timeMillis: Long) = delay(timeMillis)

    fun <T> Y(element: T): List<T> = listOf(element)

    /**
     * With no arguments this gives a view of an empty array, where stdlib listOf gives
     * emptyList().
     */
    @JvmStatic
    fun <T> Z(vararg elements: T): List<T> = elements.asList()
}
