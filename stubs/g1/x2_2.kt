// Stands for androidx.compose.runtime.State (compose runtime), read through getValue().
package g1

import androidx.compose.runtime.State

class x2_2<T>(val state: State<T>) {
    fun getValue(): T = state.value

    override fun equals(other: Any?) = other is x2_2<*> && other.state == state

    override fun hashCode() = state.hashCode()
}
