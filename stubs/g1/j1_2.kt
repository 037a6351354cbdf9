// Stands for androidx.compose.runtime.MutableState (compose runtime), read and written either as
// value or through getValue()/setValue().
package g1

import androidx.compose.runtime.MutableState

class j1_2<T>(val state: MutableState<T>) {
    var value: T
        @JvmName("value") get() = state.value
        @JvmName("value") set(value) {
            state.value = value
        }

    fun getValue(): T = state.value

    fun setValue(value: T) {
        state.value = value
    }

    override fun equals(other: Any?) = other is j1_2<*> && other.state == state

    override fun hashCode() = state.hashCode()
}
