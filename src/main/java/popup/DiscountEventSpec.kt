/*
 * Builds one options value when the object initializes and returns that same instance on every
 * call to a.
 */
package popup

object DiscountEventSpec : lk.b_2.c_2 {
    private val displayOptions = i3.q_2(23)

    override fun a(): i3.q_2 = displayOptions
}
