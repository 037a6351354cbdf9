// Stands for androidx.compose.runtime.Composer (compose runtime) as compiled composables use it:
// a real Composer (every call hands on to the wrapped one) with the shrunk member names.
@file:OptIn(InternalComposeApi::class)
@file:Suppress("SEALED_INHERITOR_IN_DIFFERENT_PACKAGE", "SEALED_INHERITOR_IN_DIFFERENT_MODULE")

package g1

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi

class g_2 private constructor(val composer: Composer) : Composer by composer {

    /** startRestartGroup */
    fun h(key: Int): g_2 = a_2.b(composer.startRestartGroup(key))

    /** endRestartGroup */
    fun V(): y1_2? = composer.endRestartGroup()?.let { y1_2(it) }

    fun I(value: Any?): Boolean = composer.changed(value)

    fun d(value: Int): Boolean = composer.changed(value)

    /** skipping */
    fun i(): Boolean = composer.skipping

    fun z() = composer.skipToGroupEnd()

    fun r(key: Int) = composer.startReplaceableGroup(key)

    fun H() = composer.endReplaceableGroup()

    /** Ends a node when isNode, else a replaceable group. */
    fun S(isNode: Boolean) = if (isNode) composer.endNode() else composer.endReplaceableGroup()

    fun t(): Any? = composer.rememberedValue()

    fun c0(): Any? = composer.rememberedValue()

    fun m(value: Any?) = composer.updateRememberedValue(value)

    fun <T> s(local: CompositionLocal<T>): T = composer.consume(local)

    /** LocalTypography read as the material Typography adapter. */
    fun s(local: c1.r6_2.b_2): c1.q6_2 = c1.q6_2(composer.consume(local.a))

    val a: Applier<*> get() = composer.applier

    fun j(): Applier<*> = composer.applier

    fun x() = composer.startReusableNode()

    /** The reusing flag: false disables reusing, true enables it. */
    var x: Boolean
        get() = false
        set(reusing) = if (reusing) composer.enableReusing() else composer.disableReusing()

    val L: Boolean get() = composer.inserting

    fun f(): Boolean = composer.inserting

    fun <T> D(factory: () -> T) = composer.createNode(factory)

    fun l() = composer.useNode()

    fun y() = composer.disableReusing()

    fun c() = composer.enableReusing()

    fun n() = composer.endNode()

    object a_2 {
        /** Composer.Empty, the marker of an unfilled slot. */
        @JvmField
        val a: Any = Composer.Empty

        /** The adapter of a real Composer (the same object when it already is one). */
        @JvmStatic
        fun b(composer: Composer): g_2 = composer as? g_2 ?: g_2(composer)
    }
}

/** Runs a real composable in this composer's current group (see BUILD-NOTES point 5). */
@Suppress("UNCHECKED_CAST")
fun <T> g_2.compose(content: @Composable () -> T): T = (content as (Composer, Int) -> T)(composer, 0)
