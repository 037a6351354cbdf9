package quarolia.presentation.handlers

import kotlin.jvm.internal.Lambda

// Calls ActionBarSection again with the same callbacks and the changed flags with bit 1 set.
class ContentWrapper(
    val changedFlags: Int,
    val onPrimaryClick: () -> Unit,
    val onSecondaryClick: () -> Unit
) : Lambda<Unit>(2), (g1.g_2, Int) -> Unit {
    /**
     * The intValue argument is never read. The flags come only from what was captured at
     * construction.
     */
    override fun invoke(composer: g1.g_2, intValue: Int) {
        ActionBarSection(
            onPrimaryClick,
            onSecondaryClick,
            composer,
            changedFlags or 1,
        )
    }
}
