package quarolia.presentation.handlers

import kotlin.jvm.internal.Lambda
import revive.app.feature.quarolia.main.presentation.QuaroliaViewModel
import revoicecontract.QuaroliaAction

class BooleanEventHandler(val viewModel: QuaroliaViewModel) : Lambda<Unit>(1), (Boolean) -> Unit {
    /**
     * Every value is forwarded as a PermissionResult action, repeats included.
     */
    public override fun invoke(p1: Boolean) {
        viewModel.onEvent(QuaroliaAction.PermissionResult(p1))
    }
}
