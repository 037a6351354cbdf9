package popup

/**
 * Exit slide offset: the content leaves by one full height downwards.
 */
internal val targetOffsetY: (Int) -> Int = { fullHeight -> fullHeight }
