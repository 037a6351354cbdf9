package app.destinations

/**
 * The destination that sends a ScreenResult back: the result screen.
 */
typealias ScreenResultDestination = ResultScreenDestination
