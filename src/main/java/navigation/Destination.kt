package navigation

/**
 * Where a voice-over Navigate effect leads: Initial is the app's system settings page (to grant
 * the mic permission), Ready the subscription paywall.
 */
enum class Destination { Initial, Ready }
