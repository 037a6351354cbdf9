/*
 * Connects HomeViewModel to the home UI. The screen collects state and draws HomeContent or a
 * loader, and it sends ViewRendered on entry and on every returned result. Each HomeEffect becomes
 * navigation, a dialog, a snackbar or a handed-over update launcher. Local counters drive retries:
 * retryKey restarts the collection rows, and loadAttempt numbers load failures until the error
 * dialog's retry resets it.
 */
package home

import analytics.LocalAnalyticsLogger
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Snackbar
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.destinations.ProfileScreenDestination
import app.destinations.QuaroliaContentScreenDestination
import app.destinations.ResultScreenDestination
import app.destinations.SubscriptionScreenDestination
import app.error.ShowErrorDialog
import com.google.android.play.core.ktx.AppUpdateResult
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import contract.HomeEffect
import contract.HomeEvent
import contract.HomeState
import contract.UpdateFlowResult
import g1.j1_2
import result.ScreenResult
import revive.app.R
import revive.app.feature.core.data.model.error.ReviveError
import revive.app.feature.home.presentation.HomeViewModel
import ui.ScreenContainer
import ui.loading.Loading

/**
 * The start screen: the home rows from the view model, the voice-over entry and the dialogs its
 * effects ask for.
 */
@Composable
fun HomeScreen(
    navigator: DestinationsNavigator,
    resultRecipient: ResultRecipient<ResultScreenDestination, ScreenResult>,
    model: HomeViewModel = hiltViewModel()
) {
    // Read once here so the effect collector and the dialog callbacks can log through it.
    val analyticsLogger = LocalAnalyticsLogger.current
    val state by model.uiState.collectAsState()
    // Counts failed collection loads: the first failure sends LoadFailed(1) and the next
    // LoadFailed(2), until the error dialog's retry sets it back to 0.
    var loadAttempt by remember { mutableStateOf(0) }
    // Bumped on a Retry effect and on the error dialog's retry. Every CollectionRow keys its watch
    // on it, so each bump restarts them all.
    var retryKey by remember { mutableStateOf(0) }
    var showRateDialog by remember { mutableStateOf(false) }
    // Kept as a state object rather than a delegated var because the object itself is passed to
    // the error dialog.
    val showError = remember { mutableStateOf(false) }
    // Non-null while a downloaded update waits for a restart; it drives the snackbar.
    var downloadedUpdate by remember { mutableStateOf<AppUpdateResult.Downloaded?>(null) }
    // The launcher lives in composition, so the view model gets it through UpdateLauncherReady
    // when it asks for it. Its result code goes back wrapped in UpdateFlowResult.
    val updateLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
        model.sendEvent(HomeEvent.PurchaseFinished(UpdateFlowResult(result.resultCode)))
    }

    // Back from a result: the rate dialog may be due now.
    resultRecipient.onResult { model.sendEvent(HomeEvent.ViewRendered) }

    // Keyed on Unit, so it runs once while the screen stays in composition: it reports the first
    // render and then handles effects. Each effect reaches only one collector, and effects sent
    // while the screen is away wait in the channel buffer.
    LaunchedEffect(Unit) {
        model.sendEvent(HomeEvent.ViewRendered)
        model.effects.collect { effect ->
            when (effect) {
                is HomeEffect.ShowPaywall -> navigator.navigate(SubscriptionScreenDestination)
                is HomeEffect.OpenVoiceover -> navigator.navigate(QuaroliaContentScreenDestination)
                HomeEffect.ShowRateDialog -> {
                    showRateDialog = true
                    // The popup is logged as shown when the effect arrives, before the dialog
                    // draws.
                    analyticsLogger.logRatePopupShown(HOME_SOURCE)
                }
                HomeEffect.RequestUpdateLauncher -> model.sendEvent(HomeEvent.UpdateLauncherReady(updateLauncher))
                is HomeEffect.ShowUpdateStatus -> downloadedUpdate = effect.status
                HomeEffect.Retry -> {
                    // Restarts the rows' watches before asking for a refresh.
                    retryKey++
                    model.sendEvent(HomeEvent.Refresh)
                }
                HomeEffect.ShowError -> showError.value = true
                HomeEffect.OpenSettings -> navigator.navigate(ProfileScreenDestination)
            }
        }
    }

    ScreenContainer {
        // Any state other than Content shows the loader.
        when (val current = state) {
            is HomeState.Content -> HomeContent(
                state = current,
                retryKey = retryKey,
                onEvent = model::sendEvent,
                onOpenCategory = { navigator.navigate(it) },
                onLoadFailed = { model.sendEvent(HomeEvent.LoadFailed(++loadAttempt)) }
            )
            else -> Loading()
        }
        // Drawn after the content in the container, so it sits over the list at the bottom. The
        // restart action clears it before sending RestartForUpdate, so the snackbar goes away as
        // the restart is asked for.
        downloadedUpdate?.let { status ->
            Snackbar(
                modifier = Modifier.align(Alignment.BottomCenter).padding(16.dp),
                action = {
                    TextButton(onClick = {
                        downloadedUpdate = null
                        model.sendEvent(HomeEvent.RestartForUpdate(status))
                    }) { Text(stringResource(R.string.home_update_restart)) }
                }
            ) { Text(stringResource(R.string.home_update_ready)) }
        }
    }

    if (showRateDialog) {
        // Submitting logs the rate and review under the home source and hides the dialog.
        // Dismissing only hides it and logs nothing.
        RateDialog(
            onSubmit = { rate, review ->
                showRateDialog = false
                analyticsLogger.logRateSubmitTap(HOME_SOURCE, rate, review)
            },
            onDismiss = { showRateDialog = false }
        )
    }
    if (showError.value) {
        // The retry starts loading from scratch: the failure count goes back to 0, the rows
        // restart their watches and the view model refreshes.
        ShowErrorDialog(j1_2(showError), ReviveError.GeneralError()) {
            loadAttempt = 0
            retryKey++
            model.sendEvent(HomeEvent.Refresh)
        }
    }
}

// FeatureSource code of the home screen in analytics events.
private const val HOME_SOURCE = 2
