// Stands for androidx.compose.ui.window.DialogProperties (compose ui), built through its
// default-arguments constructor: each set bit of the mask keeps that parameter's default, each
// clear bit passes false.
package i3

import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.SecureFlagPolicy

class q_2(defaults: Int) {
    val properties = DialogProperties(
        dismissOnBackPress = defaults and 1 != 0,
        dismissOnClickOutside = defaults and 2 != 0,
        securePolicy = SecureFlagPolicy.Inherit,
        usePlatformDefaultWidth = defaults and 8 != 0,
        decorFitsSystemWindows = defaults and 16 != 0,
    )
}
