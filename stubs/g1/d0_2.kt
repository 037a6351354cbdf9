// Stands for androidx.compose.runtime.ComposerKt's tracing marker (compose runtime), read by
// compiled composables before their content; it carries no value.
package g1

object d0_2 {
    class b

    @JvmField
    val a_5 = b()
}
