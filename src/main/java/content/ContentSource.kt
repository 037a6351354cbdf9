/*
 * Content sources, each with the label it sends.
 */
package content

/**
 * Where the shown content was picked from, sent as content_source. Callers that keep it as an Int
 * code use of(code): code n is the n-th entry (1 = ONBOARDING, 3 = CATEGORY, 4 = FAVORITES,
 * 5 = SAVED_CLIPS).
 */
enum class ContentSource(val label: String) {
    ONBOARDING("onboarding"),
    HOME("home"),
    CATEGORY("category"),
    FAVORITES("favorites"),
    SAVED_CLIPS("saved_clips"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Codes below 1 or above 6 give UNKNOWN, and so does code 6, which is UNKNOWN's own
         * position.
         */
        fun of(code: Int): ContentSource = entries.getOrElse(code - 1) { UNKNOWN }
    }
}
