/*
 * Picks the float animation spec for a ContentPage transition, built the same way as
 * DpTweenAnimation.
 */
package app.quarolia.content

import androidx.compose.animation.core.FiniteAnimationSpec
import g1.d0_2
import p0.y0_2

object DpTweenAnimationAlt : (y0_2.b_2<ContentPage>, g1.g_2, Int) -> FiniteAnimationSpec<Float> {
    override fun invoke(
        targetState: y0_2.b_2<ContentPage>,
        composer: g1.g_2,
        changed: Int,
    ): FiniteAnimationSpec<Float> {
        // Only this key differs from DpTweenAnimation; r here is matched by H before returning.
        composer.r(78768842)
        val actualContent = d0_2.a_5
        // Both branches pass 0.0f, 1500.0f, null and 5, so the result does not depend on
        // targetState.c.
        val result = when {
            targetState.c(ContentPage.Popular, ContentPage.Gallery) ->
                ti.b_2.Z(0.0f, 1500.0f, null, 5)

            else -> ti.b_2.Z(0.0f, 1500.0f, null, 5)
        }
        composer.H()
        return result
    }
}
