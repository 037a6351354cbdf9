/*
 * Shows the saved clips screen from the view model's state and turns the model's one-off effects
 * into navigation. Loading, Content and Empty each map to their own UI, and user taps go back to
 * the model as ClipClicked or ExploreClicked events. Effects are collected in a separate coroutine
 * and routed either to the result screen or to the home route. Rendering and navigation therefore
 * only meet through the model.
 */
package ys

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.destinations.HomeScreenDestination
import app.destinations.ResultScreenDestination
import app.result.ResultScreenNavArgs
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import revive.app.R
import revive.app.feature.profile.clips.presentation.SavedClipsViewModel
import revive.app.feature.profile.clips.presentation.components.SavedClipsContent
import revive.app.feature.profile.clips.presentation.contract.SavedClipsEffect
import revive.app.feature.profile.clips.presentation.contract.SavedClipsEvent
import revive.app.feature.profile.clips.presentation.contract.SavedClipsState
import timber.log.Timber
import ui.components.EmptyState
import ui.loading.Loading

@Composable
fun SavedClipsScreen(
    navigator: DestinationsNavigator,
    model: SavedClipsViewModel = viewModel<SavedClipsViewModel>()
) {
    // Reading value during composition makes the screen recompose on each new state.
    val state = model.state.collectAsState().value

    // States other than these three render nothing.
    when (state) {
        is SavedClipsState.Loading -> {
            // Loading
            Loading()
        }

        is SavedClipsState.Content -> {
            val clips = state.clips

            SavedClipsContent(clips) { clip -> model.onEvent(SavedClipsEvent.ClipClicked(clip)) }
        }

        is SavedClipsState.Empty -> {
            val icon = painterResource(R.drawable.ic_arrow_down)
            val title = stringResource(R.string.profile_saved_clips_empty_title)
            val subtitle = stringResource(R.string.profile_saved_clips_empty_subtitle)
            EmptyState(
                t0.r1_2.f(Modifier),
                title,
                subtitle,
                icon,
                stringResource(R.string.profile_action_explore),
                { model.onEvent(SavedClipsEvent.ExploreClicked) }
            )
        }

        else -> {
        }
    }

    val uiEffects = model.effects
    val onEffect: suspend (SavedClipsEffect) -> Unit = { effect ->
        if (effect is SavedClipsEffect.NavigateToClip) {
            val clip = effect.clip
            // A clip whose motion is null is only logged, so tapping it leaves the user on this
            // screen.
            if (clip.motion == null) {
                Timber.e("motion is null, can't navigate to result")
            } else {
                navigator.navigate(ResultScreenDestination.buildRoute(ResultScreenNavArgs(clip)))
            }
        } else if (effect == SavedClipsEffect.NavigateToExplore) {
            en.h_2.n0(navigator, HomeScreenDestination.buildRoute(false))
        }
    }
    val localLifecycleOwner = LocalLifecycleOwner.current
    val lifecycleStarted = Lifecycle.State.STARTED

    // Effects launch in this composition-bound scope, so a slow navigation does not hold up
    // collection. Pending handlers are cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()

    // Collect effects only while the lifecycle is at least STARTED; each effect is handled in its own coroutine
    LaunchedEffect("VIEW_EFFECTS_LAUNCH_KEY") {
        // With a constant key, the collector starts once per entry into composition and keeps the
        // navigator and handler captured at that time, instead of restarting on recomposition.
        uiEffects
            .flowWithLifecycle(localLifecycleOwner.lifecycle, lifecycleStarted)
            .onEach { effect -> scope.launch { onEffect(effect) } }
            .collect()
    }
}
