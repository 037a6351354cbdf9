/*
 * Feature sources, each with the label it sends.
 */
package feature

/**
 * The feature an event comes from, sent as feature_source and error_screen. Callers that keep it as
 * an Int code use of(code): code n is the n-th entry (1 = ONBOARDING, 4 = CAROUSEL, 6 = PROFILE).
 */
enum class FeatureSource(val label: String) {
    ONBOARDING("onboarding"),
    HOME("home"),
    CATEGORY("category"),
    CAROUSEL("carousel"),
    VOICEOVER("voiceover"),
    PROFILE("profile"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Codes below 1 or above 7 give UNKNOWN, and so does code 7, which is UNKNOWN's own
         * position.
         */
        fun of(code: Int): FeatureSource = entries.getOrElse(code - 1) { UNKNOWN }
    }
}
