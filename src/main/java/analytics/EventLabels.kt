/*
 * Maps integer codes to analytics label strings; a code with no case falls back to a default label
 * instead of failing, so 7.labelType is general.
 */
package analytics

/**
 * The error_type label of an error type code: 2 for content errors (no face, NSFW, unhandled
 * server error), 3 for a timeout, anything else is a general error.
 */
val Int.labelType: String
    get() = when (this) {
        2 -> "content"
        3 -> "timeout"
        else -> "general"
    }

/**
 * The popup_source label of a rate popup source code.
 */
val Int.popupSource: String
    get() = when (this) {
        1 -> "result"
        2 -> "home"
        else -> "unknown"
    }
