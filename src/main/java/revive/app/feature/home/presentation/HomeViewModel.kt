/*
 * HomeViewModel drives the Home screen by turning events passed to sendEvent into state changes
 * via setState and one-off effects via setEffect or postEffect, while persisting counters and
 * flags in preferences.storage. It starts in Loading; init sends EnterScreen, then every premium
 * emission becomes a CheckPremium that builds the Content state. Handlers that refine Content
 * (banner clicks, shown elements, closed banners) act only once that state exists. The
 * updateRequested flag is shared by EnterScreen and UpdateLauncherReady so that the in-app update
 * request starts at most once per instance.
 */
package revive.app.feature.home.presentation

import analytics.AnalyticsLogger
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import billing.BillingRepository
import collection.CollectionRepository
import com.google.android.play.core.ktx.requestUpdateFlow
import config.AppConfig
import contract.HomeEffect
import contract.HomeEvent
import contract.HomeState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import mapper.HomeItemMapper
import mvi.BaseViewModel
import notification.NewContentNotifier
import params.toEventParams
import rating.RateAppPolicy
import resources.ResourceProvider
import settings.AppPreferences
import update.UpdateManager
import update.UpdateResultFlow

/**
 * Handles user actions and state changes for the Home screen.
 */
class HomeViewModel(
    private val collectionRepository: CollectionRepository,
    private val billingRepository: BillingRepository,
    private val analytics: AnalyticsLogger,
    private val appSettings: AppConfig,
    private val rateAppPolicy: RateAppPolicy,
    private val preferences: AppPreferences,
    private val itemMapper: HomeItemMapper,
    private val savedStateHandle: SavedStateHandle,
    private val newContentNotifier: NewContentNotifier,
    private val resourceProvider: ResourceProvider,
    private val updateManager: UpdateManager
) : BaseViewModel<HomeState, HomeEvent, HomeEffect>(
    HomeState.Loading(appSettings.sessionId(), false)
) {

    /**
     * Set to true just before the update flow is collected, and checked by both handleEnterScreen
     * and the UpdateLauncherReady branch.
     */
    var updateRequested: Boolean = false

    /**
     * Captured once at construction and reused for Content states and the OpenVoiceover effect.
     */
    private val sessionId: String = appSettings.sessionId()

    /**
     * Built on first access by CheckPremium and then cached, so later premium emissions reuse the
     * same list.
     */
    private val lazyItems = lazy { collectionItems() }

    init {
        sendEvent(HomeEvent.EnterScreen)

        // The emitted value is ignored; CheckPremium reads isPremium again itself.
        billingRepository.premiumFlow()
            .onEach { sendEvent(HomeEvent.CheckPremium) }
            .flowOn(Dispatchers.Default)
            .launchIn(viewModelScope)
    }

    /**
     * Drops disabled collections and any the mapper returns null for; for example, three configs
     * with one disabled and one mapped to null yield one item.
     */
    private fun collectionItems() = appSettings.collections()
        .filter { it.isEnabled }
        .mapNotNull { itemMapper.map(it) }

    override suspend fun handleEvent(event: HomeEvent) {
        when (event) {
            HomeEvent.EnterScreen -> {
                handleEnterScreen()
                return
            }

            HomeEvent.Refresh -> {
                // Launched separately so the handler returns without waiting for the refresh.
                viewModelScope.launch {
                    collectionRepository.refresh()
                }
                return
            }

            HomeEvent.CheckPremium -> {
                // Builds a fresh Content rather than copying the current one, taking the
                // subscription flag straight from storage.
                val isPremium: Boolean = billingRepository.isPremium()
                setState {
                    HomeState.Content(sessionId, isPremium, lazyItems.value, preferences.storage.getBoolean("new_content_subscription", false))
                }
                return
            }

            is HomeEvent.LoadPage -> {
                viewModelScope.launch {
                    collectionRepository.load(event.page)
                }
            }

            is HomeEvent.NewContentBannerClicked -> {
                // A null banner url is logged as an empty string.
                analytics.delegate.primary.log(
                    "notify_tap",
                    mapOf(
                        "session_id" to analytics.session.sessionId,
                        "banner_url" to (event.url ?: ""),
                        "banner_title" to event.title,
                        "banner_source" to "home",
                        "button_title" to event.actionTitle
                    )
                )
                // Toggles the stored flag: false becomes true and true becomes false.
                val isSubscribed = !preferences.storage.getBoolean("new_content_subscription", false)
                preferences.storage.putBoolean("new_content_subscription", isSubscribed)

                // Outside Content, only the stored flag changes; the next CheckPremium picks it
                // up.
                val content = uiState.value as? HomeState.Content
                if (content != null) {
                    setState {
                        content.copy(
                            isNewContentSubscribed = preferences.storage.getBoolean("new_content_subscription", false)
                        )
                    }
                }

                // Turning the subscription on schedules the notifier, while turning it off cancels
                // the unique work named one_time_new_content.
                if (isSubscribed) {
                    newContentNotifier.schedule()
                } else {
                    WorkManager.getInstance(newContentNotifier.context)
                        .cancelUniqueWork("one_time_new_content")
                }
                return
            }

            is HomeEvent.ElementShown -> {
                val element = event.element
                // Ignored until the screen is in Content.
                val content = uiState.value as? HomeState.Content ?: return
                setState { content.copy(shownElement = element) }
                return
            }

            HomeEvent.BannerClosed -> {
                val content = uiState.value as? HomeState.Content ?: return
                // Rebuilds the items from config instead of using the cached lazyItems list.
                setState { content.copy(items = collectionItems()) }
                return
            }

            HomeEvent.SettingsClicked -> {
                postEffect { HomeEffect.OpenSettings }
                return
            }

            HomeEvent.ViewRendered -> {
                handleViewRenderedEvent()
                return
            }

            is HomeEvent.LoadFailed -> {
                when {
                    // Attempts 1 to 3 produce Retry; from attempt 4 onward ShowError is emitted.
                    event.attempt > 3 -> setEffect { HomeEffect.ShowError }
                    else -> setEffect { HomeEffect.Retry }
                }
                return
            }

            is HomeEvent.VoiceoverClicked -> {
                analytics.delegate.secondary.log(
                    "voiceover_button_tap",
                    toEventParams(
                        mapOf(
                            "session_id" to analytics.session.sessionId,
                            "category_name" to "voiceover",
                            "tap_type" to event.type
                        )
                    )
                )
                setEffect { HomeEffect.OpenVoiceover(sessionId) }
                return
            }

            is HomeEvent.PurchaseFinished -> {
                // Only result code 0 is logged; other codes are ignored.
                if (event.result.code == 0) {
                    analytics.logUpdatePopupTapped(false)
                }
                return
            }

            is HomeEvent.UpdateLauncherReady -> {
                val launcher = event.launcher
                // The flag is set before collecting, and collect suspends this call until the
                // update flow ends; catch with an empty body lets request errors end the flow
                // silently.
                if (!updateRequested && appSettings.isInAppUpdateEnabled()) {
                    updateRequested = true
                    UpdateResultFlow(
                        updateManager.appUpdateManager.requestUpdateFlow().catch { },
                        updateManager,
                        { launcher }
                    ).flowOn(Dispatchers.Default).collect { status ->
                        setEffect { HomeEffect.ShowUpdateStatus(status) }
                    }
                }
                return
            }

            is HomeEvent.RestartForUpdate -> {
                val status = event.status
                analytics.logSessionEvent("update_restart_tap", false)
                // The tap is logged before the update is completed.
                status.completeUpdate()
                return
            }
        }
    }

    private suspend fun handleEnterScreen() {
        // enlarge application start counter
        val storage = preferences.storage
        // Reads the stored count and writes it back increased by one, with the value passed before
        // the key.
        storage.putLong(storage.getLong("revive_app_start_count") + 1L, "revive_app_start_count")

        // paywall frequency: on every start, on every second start, or never
        val showPaywall = when (appSettings.paywallMode().ordinal) {
            0 -> true
            // Uses the count just written, so a fourth start shows the paywall and a fifth does
            // not.
            1 -> preferences.storage.getLong("revive_app_start_count") % 2 == 0L
            else -> false
        }
        val isPremium = billingRepository.isPremium()
        if (showPaywall && !isPremium) {
            // A missing argument throws, but it is only read when a paywall would be shown to a
            // non-premium user; arriving from onboarding suppresses the paywall.
            val isFromOnboarding = savedStateHandle.get<Any>("isFromOnboarding") as? Boolean
                ?: throw RuntimeException("'isFromOnboarding' argument is not mandatory and not nullable but was not present!")
            if (!isFromOnboarding) {
                setEffect { HomeEffect.ShowPaywall() }
            }
        }
        // Asks the view for an update launcher, which comes back as UpdateLauncherReady.
        if (isPremium && !updateRequested && appSettings.isInAppUpdateEnabled()) {
            setEffect { HomeEffect.RequestUpdateLauncher }
        }

        // The refresh runs whether or not a paywall or update effect was emitted.
        viewModelScope.launch {
            collectionRepository.refresh()
        }
    }

    private suspend fun handleViewRenderedEvent() {
        // All three conditions must hold: the policy allows it, the predicate flag was set, and
        // the dialog has not been shown yet.
        if (rateAppPolicy.canShowRateDialog() &&
            preferences.storage.getBoolean("rate_app_dialog_predicate", false) &&
            !preferences.storage.getBoolean("rate_app_dialog_shown", false)
        ) {
            // Waits half a second after rendering before showing the dialog.
            delay(500L)
            setEffect { HomeEffect.ShowRateDialog }
            // Marking the dialog as shown and clearing the predicate keep it from appearing again.
            preferences.storage.putBoolean("rate_app_dialog_shown", true)
            preferences.storage.putBoolean("rate_app_dialog_predicate", false)
        }
    }
}
