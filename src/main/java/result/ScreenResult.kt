package result

/**
 * What the result screen hands back to the screen it returns to when it closes.
 */
enum class ScreenResult { Closed }
