package navigation

/**
 * What CarouselViewModel holds for navigation. The carousel navigates from its screen, on the
 * view model's effects, so nothing here is called yet.
 */
class AppNavigator
