/*
 * Supplies slide transitions for navigation. b() and e() return enter transitions, and c() and d()
 * return exit transitions. Each is built with the same ti.b_2.e0 arguments and one of the
 * SlideOffset lambdas. Each hook first maps an entry through ti.b_2.s and returns null for
 * onboarding, the discount popup or image processing.
 */
package app.transition

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import app.destinations.DiscountPopupDestination
import app.destinations.ImageProcessingDestination
import app.destinations.OnboardingScreenDestination
import o0.g0_2
import o0.o_2
import o0.t0_2
import o0.w0_2

object SlideTransitionFactory : lk.b_2.a_2 {

    /**
     * Only destinations other than onboarding, the discount popup and image processing get a
     * slide spec; those three get null.
     */
    override fun o_2<NavBackStackEntry>.b(): EnterTransition? {
        // These destinations are shown without a slide
        val hideSlide = ti.b_2.s(this.a()).let {
            // The same three destinations are repeated in all four hooks, so adding or removing
            // one means editing each of them.
            it == OnboardingScreenDestination || it == DiscountPopupDestination || it == ImageProcessingDestination
        }
        if (!hideSlide) {
            return g0_2.h(
                ti.b_2.e0(300, 0, null, 6),
                w0_2(SlideOffsetTargetEnter),
            )
        }
        return null
    }

    /**
     * Tests the same this.a() entry as b() but uses SlideOffsetExit, which gives -1000 instead of
     * 1000.
     */
    override fun o_2<NavBackStackEntry>.e(): EnterTransition? {
        val hideSlide = ti.b_2.s(this.a()).let {
            it == OnboardingScreenDestination || it == DiscountPopupDestination || it == ImageProcessingDestination
        }
        if (!hideSlide) {
            return g0_2.h(
                ti.b_2.e0(300, 0, null, 6),
                w0_2(SlideOffsetExit),
            )
        }
        return null
    }

    /**
     * Tests this.b() instead of this.a(). The offset comes from SlideOffsetInitialExit and is
     * -1000.
     */
    override fun o_2<NavBackStackEntry>.c(): ExitTransition? {
        val hideSlide = ti.b_2.s(this.b()).let {
            it == OnboardingScreenDestination || it == DiscountPopupDestination || it == ImageProcessingDestination
        }
        if (!hideSlide) {
            return g0_2.g(
                ti.b_2.e0(300, 0, null, 6),
                t0_2(SlideOffsetInitialExit),
            )
        }
        return null
    }

    /**
     * Uses the same this.b() test as c(), but SlideOffsetEnter gives 1000.
     */
    override fun o_2<NavBackStackEntry>.d(): ExitTransition? {
        val hideSlide = ti.b_2.s(this.b()).let {
            it == OnboardingScreenDestination || it == DiscountPopupDestination || it == ImageProcessingDestination
        }
        if (!hideSlide) {
            return g0_2.g(
                ti.b_2.e0(300, 0, null, 6),
                t0_2(SlideOffsetEnter),
            )
        }
        return null
    }

    /**
     * The Exit and InitialExit lambdas return this value, and the Enter and TargetEnter lambdas
     * return SlideDistanceEnter.
     */
    internal const val SlideDistanceExit = -1000
    internal const val SlideDistanceEnter = 1000

}
