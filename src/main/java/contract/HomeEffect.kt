/*
 * One-off effects for the home screen to carry out. The object cases carry nothing; the data cases
 * carry a paywall source, a session id or a downloaded update status.
 */
package contract

import com.google.android.play.core.ktx.AppUpdateResult

sealed class HomeEffect {
    data class ShowPaywall(val source: String = "app_start") : HomeEffect()
    data class OpenVoiceover(val sessionId: String) : HomeEffect()
    object ShowRateDialog : HomeEffect()
    object RequestUpdateLauncher : HomeEffect()
    data class ShowUpdateStatus(val status: AppUpdateResult.Downloaded) : HomeEffect()
    object Retry : HomeEffect()
    object ShowError : HomeEffect()
    object OpenSettings : HomeEffect()
}
