// Stands for androidx.compose.foundation.lazy.grid.LazyGridState (compose foundation), held as
// state; u its Saver.
package v0

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

class s0_2(val state: LazyGridState) {
    companion object {
        @JvmField
        val u: Saver<s0_2, Any> = object : Saver<s0_2, Any> {
            override fun SaverScope.save(value: s0_2): Any? = with(LazyGridState.Saver) { save(value.state) }

            override fun restore(value: Any): s0_2? = @Suppress("UNCHECKED_CAST") (LazyGridState.Saver as Saver<LazyGridState, Any>).restore(value)?.let { s0_2(it) }
        }
    }
}
