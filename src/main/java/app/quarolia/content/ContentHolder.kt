package app.quarolia.content

import androidx.compose.runtime.internal.ComposableLambda
import g1.d0_2

internal object ContentHolder {
    val contentStore: ComposableLambda =
        b3.d_2.q(-1470023219, SkippableContentLambda(), false)

    // Empty content that only skips to the group end when nothing changed
    private class SkippableContentLambda : (g1.g_2, Int) -> Unit {
        override fun invoke(composer: g1.g_2, changed: Int) {
            // 0xb keeps bits 0x1, 0x2 and 0x8, so changed 2 or 6 qualifies, while 3 or 10 does
            // not.
            if ((changed and 0xb) == 2 && composer.i()) {
                composer.z()
            } else {
                val actualContent = d0_2.a_5
            }
        }
    }
}
