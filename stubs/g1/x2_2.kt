// Stands for androidx.compose.runtime.State (compose runtime), read through getValue().
package g1

import androidx.compose.runtime.State

class x2_2<T>(val state: State<T>) {
    fun getValue(): T = state.value
}
