package popup

/**
 * Enter slide offset: the content starts one full height below its place.
 */
internal val initialOffsetY: (Int) -> Int = { fullHeight -> fullHeight }
