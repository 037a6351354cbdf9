/*
 * Shows a spinner and a processing label for the whole life of the screen, and reacts to the view
 * model's state. On Done it navigates once to the result screen with the clip. On Failed it shows
 * an error dialog. Both a returned result and the dialog's dismissal run the same leave step.
 */
package processing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.destinations.AppNavGraph
import app.destinations.HomeScreenDestination
import app.destinations.ResultScreenDestination
import app.destinations.ScreenResultDestination
import app.error.ShowErrorDialog
import app.result.ResultScreenNavArgs
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import g1.j1_2
import result.ScreenResult
import revive.app.R
import revive.app.feature.preview.presentation.ImageProcessingViewModel
import revive.app.feature.preview.presentation.ProcessingState

/**
 * Progress while the photo is animated, then the result screen or the error dialog. When the
 * result screen hands its ScreenResult back (or an error is dismissed) it leaves: back to the
 * carousel, or on to home after onboarding.
 */
@Composable
fun ImageProcessingScreen(
    navigator: DestinationsNavigator,
    resultRecipient: ResultRecipient<ScreenResultDestination, ScreenResult>,
    model: ImageProcessingViewModel = hiltViewModel(),
) {
    val state by model.state.collectAsState()
    // After onboarding, home replaces the entire stack, root included, so back cannot reach
    // onboarding or processing again. Otherwise only this screen is popped.
    val leave = {
        if (model.args.isOnboarding) {
            navigator.navigate(HomeScreenDestination.buildRoute(true)) {
                popUpTo(AppNavGraph.route) { inclusive = true }
            }
        } else {
            navigator.popBackStack()
        }
    }
    // Any value the result screen returns triggers leave; the value itself is never read.
    resultRecipient.onNavResult { leave() }

    Column(
        modifier = Modifier.fillMaxSize().background(Color.Black),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The spinner stays beneath whatever Done or Failed adds, so the screen is never blank
        // while navigating or showing the dialog.
        CircularProgressIndicator()
        Text(stringResource(R.string.processing_in_progress), Modifier.padding(16.dp), color = Color.White)
    }
    when (val current = state) {
        ProcessingState.Processing -> Unit
        is ProcessingState.Done -> LaunchedEffect(current) {
            // The flag lives in the view model, so recomposing or coming back with the same Done
            // state never opens the result screen a second time.
            if (!model.isResultShown) {
                model.isResultShown = true
                navigator.navigate(ResultScreenDestination.buildRoute(ResultScreenNavArgs(current.clip)))
            }
        }
        is ProcessingState.Failed -> {
            // The visibility flag starts true and is remembered; the dialog is drawn only while
            // displayErrorDialog.value is true.
            val displayErrorDialog = remember { j1_2(mutableStateOf(true)) }
            if (displayErrorDialog.value) ShowErrorDialog(displayErrorDialog, current.error) { leave() }
        }
    }
}
