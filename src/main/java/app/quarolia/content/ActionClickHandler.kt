/*
 * Close-button callback: each invoke sends ContentAction.Close to the stored onAction.
 */
package app.quarolia.content

import action.ContentAction

internal class ActionClickHandler(
    private val onAction: (ContentAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        onAction(ContentAction.Close)
    }
}
