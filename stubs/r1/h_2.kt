// Stands for androidx.compose.ui.Modifier (compose ui): a real Modifier with y (then); a_2.c is
// the empty Modifier and a_2.b gives the adapter of any real Modifier.
package r1

import androidx.compose.ui.Modifier

interface h_2 : Modifier {
    fun y(other: Modifier): h_2 = a_2.b(then(other))

    private data class Of(val modifier: Modifier) : h_2, Modifier by modifier {
        override fun then(other: Modifier): Modifier = modifier.then(other)
    }

    object a_2 {
        val c: h_2 = b(Modifier)

        fun b(modifier: Modifier): h_2 = modifier as? h_2 ?: Of(modifier)
    }
}
