/*
 * Wraps one actionItem call as a composable lambda, keeping its modifier, title, click handler and
 * enabled flag so the item can be drawn later.
 */
package app.quarolia.content

internal class ActionItemContentLambda(
    private val changed: Int,
    private val flags: Int,
    private val modifier: r1.h_2,
    private val title: String,
    private val onClick: () -> Unit,
    private val enabled: Boolean
) : (g1.g_2, Int) -> Unit {
    override fun invoke(composer: g1.g_2, composerChanged: Int) {
        // composerChanged is not passed on; the stored changed value is sent with bit 1 set.
        actionItem(
            changed or 1,
            flags,
            composer,
            modifier,
            title,
            onClick,
            enabled
        )
    }
}
