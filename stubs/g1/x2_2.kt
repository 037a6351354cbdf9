// Stands for androidx.compose.runtime.State (compose runtime), read as value or getValue().
package g1

import androidx.compose.runtime.State

class x2_2<T>(val state: State<T>) {
    val value: T
        @JvmName("value") get() = state.value

    fun getValue(): T = state.value

    override fun equals(other: Any?) = other is x2_2<*> && other.state == state

    override fun hashCode() = state.hashCode()
}
