// Stands for the inlined group ends of a layout (compose runtime): four ends in order, each a
// node end when true and a replaceable group end when false.
package ad

object g_2 {
    fun h(composer: g1.g_2, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
        composer.S(first)
        composer.S(second)
        composer.S(third)
        composer.S(fourth)
    }
}
