/*
 * Shows the onboarding prompt as a centred black column with two choices. Try asks the view model
 * for a collection id inside a coroutine and opens the carousel on it. Skip tells the view model
 * first, then replaces the whole navigation stack with home.
 */
package onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.destinations.AppNavGraph
import app.destinations.CarouselScreenDestination
import app.destinations.HomeScreenDestination
import carousel.DisplayStrategy
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.launch
import revive.app.R
import revive.app.feature.onboarding.presentation.OnboardingViewModel

/**
 * Try it opens the carousel on the catalog's first collection in onboarding mode (its processing
 * then leads home); Skip goes home at once. Home is told it comes from onboarding.
 */
@Composable
fun OnboardingScreen(navigator: DestinationsNavigator, model: OnboardingViewModel = hiltViewModel()) {
    // The scope is tied to this composition, so a lookup still running when the screen leaves is
    // cancelled and never navigates.
    val scope = rememberCoroutineScope()
    Column(
        modifier = Modifier.fillMaxSize().background(Color.Black).padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.onboarding_title), color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.Bold)
        Text(stringResource(R.string.onboarding_subtitle), Modifier.padding(vertical = 16.dp), color = Color.White, textAlign = TextAlign.Center)
        Button(onClick = {
            scope.launch {
                // With no collection id the tap does nothing visible; the user stays here and may
                // tap again.
                val collectionId = model.firstCollectionId() ?: return@launch
                // Onboarding is not popped here, so back from the carousel returns to this screen.
                navigator.navigate(
                    CarouselScreenDestination.buildRoute(DisplayStrategy.Collection(collectionId, 0), isOnboarding = true)
                )
            }
        }) {
            Text(stringResource(R.string.onboarding_try))
        }
        TextButton(onClick = {
            model.skip()
            navigator.navigate(HomeScreenDestination.buildRoute(true)) {
                // Popping up to and including the graph's root route clears onboarding and
                // everything below it, so back from home cannot return here.
                popUpTo(AppNavGraph.route) { inclusive = true }
            }
        }) {
            Text(stringResource(R.string.onboarding_skip), color = Color.White)
        }
    }
}
