// Stands for the inlined ReusableComposeNode content start (compose runtime/ui): runs the
// modifier materializer, then opens the node's content group and the layout's content group.
package g

import g1.g_2
import g1.l2_2

object a_2 {
    fun c(
        changed: Int,
        materializer: (l2_2, g_2, Int) -> Unit,
        updater: l2_2,
        composer: g_2,
        contentKey: Int,
        scopeKey: Int
    ) {
        materializer(updater, composer, changed)
        composer.r(contentKey)
        composer.r(scopeKey)
    }
}
