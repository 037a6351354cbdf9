/*
 * Holds the carousel's launch arguments; initialItem is simply strategy again, whose collection id
 * and index pick the opening motion.
 */
package carousel

/**
 * The carousel destination's arguments as CarouselViewModel reads them. initialItem names the
 * collection and the index to open on.
 */
data class DisplayParams(
    val strategy: DisplayStrategy,
    val isCachingEnabled: Boolean,
    val isOnboarding: Boolean,
    val searchQuery: String?,
) {
    val initialItem: DisplayStrategy get() = strategy
}
