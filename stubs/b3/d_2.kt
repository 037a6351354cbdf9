// Stands for androidx.compose.runtime.internal.ComposableLambdaKt (compose runtime): p
// composableLambda, q composableLambdaInstance. The block may take g1.g_2 and the adapter scope
// types, so it is handed to the real lambda through an adapter of the same arity, which passes
// its Composer as g1.g_2 and its box scopes as t0.q_2 / t0.m_2.
package b3

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import g1.g_2
import kotlin.jvm.internal.Lambda

@Suppress("UNCHECKED_CAST")
object d_2 {
    fun p(composer: g_2, key: Int, block: Any): ComposableLambda = composableLambda(composer.composer, key, true, adapted(block))

    fun q(key: Int, block: Any, tracked: Boolean): ComposableLambda = composableLambdaInstance(key, tracked, adapted(block))

    /**
     * BoxWithConstraintsScope extends BoxScope, so it is tested first; in the other order it would
     * get the BoxScope adapter.
     */
    private fun adapt(argument: Any?): Any? = when (argument) {
        is Composer -> g_2.a_2.b(argument)
        is BoxWithConstraintsScope -> t0.q_2.a_2.b(argument)
        is BoxScope -> t0.m_2.a_2.b(argument)
        else -> argument
    }

    private fun adapted(block: Any): Any = when (block) {
        is Function2<*, *, *> -> Adapted2(block as (Any?, Any?) -> Any?)
        is Function3<*, *, *, *> -> Adapted3(block as (Any?, Any?, Any?) -> Any?)
        is Function4<*, *, *, *, *> -> Adapted4(block as (Any?, Any?, Any?, Any?) -> Any?)
        else -> Adapted5(block as (Any?, Any?, Any?, Any?, Any?) -> Any?)
    }

    private data class Adapted2(val block: (Any?, Any?) -> Any?) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
        override fun invoke(p1: Any?, p2: Any?) = block(adapt(p1), p2)
    }

    private data class Adapted3(val block: (Any?, Any?, Any?) -> Any?) : Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {
        override fun invoke(p1: Any?, p2: Any?, p3: Any?) = block(adapt(p1), adapt(p2), p3)
    }

    private data class Adapted4(val block: (Any?, Any?, Any?, Any?) -> Any?) :
        Lambda<Any?>(4), (Any?, Any?, Any?, Any?) -> Any? {
        override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) = block(adapt(p1), adapt(p2), adapt(p3), p4)
    }

    private data class Adapted5(val block: (Any?, Any?, Any?, Any?, Any?) -> Any?) :
        Lambda<Any?>(5), (Any?, Any?, Any?, Any?, Any?) -> Any? {
        override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?) =
            block(adapt(p1), adapt(p2), adapt(p3), adapt(p4), p5)
    }
}
