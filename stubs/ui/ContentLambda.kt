// Adapter for Compose's ComposableLambda (androidx.compose.runtime.internal) as lazy list and grid
// items take their content: item content (scope) or indexed item content (scope, index).
package ui

import androidx.compose.runtime.internal.ComposableLambda

class ContentLambda(val lambda: ComposableLambda) {
    /**
     * The lambda as the content type a lazy scope wants. The cast is unchecked on purpose: a
     * ComposableLambda is every FunctionN at once, which Kotlin's checked function casts reject.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> content(): T = lambda as T
}
