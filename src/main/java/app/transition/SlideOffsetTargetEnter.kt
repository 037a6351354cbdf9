/*
 * Ignores its Int argument and always returns SlideDistanceEnter, which is 1000.
 */
package app.transition

internal val SlideOffsetTargetEnter: (Int) -> Int = {
    SlideTransitionFactory.SlideDistanceEnter
}
