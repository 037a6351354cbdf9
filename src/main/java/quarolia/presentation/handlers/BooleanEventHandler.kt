package quarolia.presentation.handlers

import kotlin.jvm.internal.Lambda
import revive.app.feature.quarolia.main.presentation.QuaroliaViewModel
import quarolia.presentation.contract.QuaroliaEvent

class BooleanEventHandler(val viewModel: QuaroliaViewModel) : Lambda<Unit>(1), (Boolean) -> Unit {
    /**
     * Every value is forwarded as a CheckedChanged event, repeats included.
     */
    public override fun invoke(p1: Boolean) {
        viewModel.onEvent(QuaroliaEvent.CheckedChanged(p1))
    }
}
