/*
 * Adapts a flow of Play Core update results into a flow of finished downloads, starting the
 * flexible update as a side effect of collection.
 */
package update

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.play.core.ktx.AppUpdateResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Starts a flexible update through the launcher when one is available and emits each finished
 * download, which the user can then install by restarting.
 */
class UpdateResultFlow(
    private val flow: Flow<AppUpdateResult>,
    private val manager: UpdateManager,
    private val launcherProvider: () -> ActivityResultLauncher<IntentSenderRequest>
) : Flow<AppUpdateResult.Downloaded> {

    override suspend fun collect(collector: FlowCollector<AppUpdateResult.Downloaded>) {
        // Nothing runs until collected, and each collector collects the source flow anew. The
        // launcher is fetched only when an update is Available, and every other result, such as
        // in-progress or not-available, is dropped.
        flow.collect { result ->
            when (result) {
                is AppUpdateResult.Available -> result.startFlexibleUpdate(launcherProvider())
                is AppUpdateResult.Downloaded -> collector.emit(result)
                else -> Unit
            }
        }
    }
}
