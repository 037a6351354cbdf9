package carousel

/** The carousel destination's arguments; CarouselViewModel reads them as DisplayParams. */
data class CarouselNavArgs(
    val displayStrategy: DisplayStrategy,
    val isCachingEnabled: Boolean = false,
    val isOnboarding: Boolean = false,
    val searchQuery: String? = null,
)
