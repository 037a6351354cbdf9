/*
 * A static composition local; reading it where nothing was provided throws IllegalStateException.
 */
package analytics

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The app's AnalyticsLogger for composables; the activity provides it around its content.
 */
val LocalAnalyticsLogger = staticCompositionLocalOf<AnalyticsLogger> {
    error("LocalAnalyticsLogger is not provided")
}
