/*
 * displayed is a MutableSharedFlow exposed as Flow, so callers cannot emit on it.
 */
package ads

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Stand-in for the interstitial ad service, which these machines lack: it has no ad to show, so
 * show() answers false and displayed never emits.
 */
class InterstitialAd {
    val displayed: Flow<Unit> = MutableSharedFlow()

    fun show(): Boolean = false
}
