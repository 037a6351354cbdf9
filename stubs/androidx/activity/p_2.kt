// Stands for the inlined end of a Column/Row/Box (compose runtime), merged by R8 into this class:
// closes the two content groups, the node, the Layout group and the layout's own group.
package androidx.activity

import g1.g_2

object p_2 {
    fun e(composer: g_2) {
        composer.H()
        composer.H()
        composer.n()
        composer.H()
        composer.H()
    }
}
