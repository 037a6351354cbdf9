/*
 * Ignores its Int argument and always returns SlideDistanceExit, which is -1000.
 */
package app.transition

internal val SlideOffsetInitialExit: (Int) -> Int = {
    SlideTransitionFactory.SlideDistanceExit
}
