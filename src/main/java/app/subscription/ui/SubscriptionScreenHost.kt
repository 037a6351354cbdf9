/*
 * Hosts the subscription paywall on a black full-screen box and connects it to BillingViewModel.
 * The uiState flow decides what is drawn. The effects flow is collected in a coroutine to run the
 * steps that need Android objects: a purchase gets the activity found from the composable's
 * context, and a close request navigates up. The close button is drawn last in the box, so it
 * stays on top in every state.
 */
package app.subscription.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.error.ShowErrorDialog
import app.subscription.BillingEffect
import app.subscription.BillingState
import app.util.findActivity
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import revive.app.feature.core.data.model.error.ReviveError
import revive.app.feature.subscription.presentation.BillingViewModel
import ui.CloseButton
import ui.loading.Loading

/**
 * The subscription paywall: the products once loaded, a progress circle before, and the error
 * dialog when they cannot be loaded. Closing, the dialog or a purchase leave the screen.
 */
@Composable
fun SubscriptionScreen(navigator: DestinationsNavigator, viewModel: BillingViewModel = hiltViewModel()) {
    val state by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // Keyed on the view model, so collection starts once and restarts only for another instance,
    // not on every recomposition.
    LaunchedEffect(viewModel) {
        // When no activity is found behind the context, a LaunchPurchase effect is dropped and no
        // purchase flow starts.
        viewModel.effects.collect { effect ->
            when (effect) {
                is BillingEffect.LaunchPurchase -> findActivity(context)?.let { viewModel.purchase(it, effect.skuDetails) }
                BillingEffect.Close -> navigator.navigateUp()
            }
        }
    }

    Box(Modifier.fillMaxSize().background(Color.Black)) {
        // The local copy is what lets the Content and Error branches smart-cast, which a delegated
        // property does not allow.
        when (val current = state) {
            BillingState.Loading -> Loading()
            is BillingState.Content ->
                subscriptionContent(t0.m_2.a_2.b(this), current, viewModel, g1.g_2.a_2.b(currentComposer), 0)
            is BillingState.Error -> {
                // remember keeps the dialog flag across recompositions; it starts true again only
                // when the Error branch leaves composition and later returns.
                val showError = remember { mutableStateOf(true) }
                if (showError.value) {
                    ShowErrorDialog(g1.j1_2(showError), ReviveError.GeneralError(e = current.error)) { navigator.navigateUp() }
                }
            }
        }
        // Drawn after the state content, so it sits above it in the top-end corner in all three
        // states.
        CloseButton(Modifier.align(Alignment.TopEnd).padding(16.dp)) { navigator.navigateUp() }
    }
}
