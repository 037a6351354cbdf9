/*
 * Inputs the home screen reports: entering and refreshing, paging, clicks, rendering, load
 * failures and the steps of the Play update flow.
 */
package contract

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.play.core.ktx.AppUpdateResult

sealed class HomeEvent {
    object EnterScreen : HomeEvent()
    object Refresh : HomeEvent()
    object CheckPremium : HomeEvent()
    data class LoadPage(val page: Int) : HomeEvent()
    data class NewContentBannerClicked(val url: String?, val title: String, val actionTitle: String) : HomeEvent()
    data class ElementShown(val element: HomeItem) : HomeEvent()
    object BannerClosed : HomeEvent()
    object SettingsClicked : HomeEvent()
    object ViewRendered : HomeEvent()
    /**
     * Carries the number of the load attempt that failed.
     */
    data class LoadFailed(val attempt: Int) : HomeEvent()
    data class VoiceoverClicked(val type: String) : HomeEvent()
    /**
     * Carries the result code of the Play update flow, wrapped in UpdateFlowResult.
     */
    data class PurchaseFinished(val result: UpdateFlowResult) : HomeEvent()
    /**
     * Hands over the activity result launcher used to start the update flow.
     */
    data class UpdateLauncherReady(val launcher: ActivityResultLauncher<IntentSenderRequest>) : HomeEvent()
    data class RestartForUpdate(val status: AppUpdateResult.Downloaded) : HomeEvent()
}

/**
 * The result code the Play update flow returned with (0: the user declined).
 */
data class UpdateFlowResult(val code: Int)
