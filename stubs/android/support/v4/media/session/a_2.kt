// Stands for the inlined ReusableComposeNode content start (compose runtime/ui), merged by R8
// into this class: the same step as g.a_2.c.
package android.support.v4.media.session

import g1.g_2
import g1.l2_2

object a_2 {
    fun f(
        changed: Int,
        materializer: (l2_2, g_2, Int) -> Unit,
        updater: l2_2,
        composer: g_2,
        contentKey: Int,
        scopeKey: Int
    ) = g.a_2.c(changed, materializer, updater, composer, contentKey, scopeKey)
}
