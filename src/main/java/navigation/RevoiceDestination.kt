/*
 * Defines the voice-over recording destination by hand. Its route has contentId and title as path
 * segments and audioUrl as a query parameter. The object builds that route from a RecordingItem
 * and reads the item back from a bundle or saved state. Its content wires QuaroliaViewModel's
 * effects to the mic permission request, navigation, system settings, toasts and an error dialog,
 * and the permission result goes back to the view model.
 */
package navigation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.p2_2
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import app.destinations.KDestination
import app.destinations.SubscriptionScreenDestination
import app.error.ShowErrorDialog
import app.transition.SlideTransitionFactory
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import quarolia.model.RecordingItem
import quarolia.presentation.handlers.BooleanEventHandler
import quarolia.presentation.handlers.ComposableContent
import revive.app.R
import revive.app.feature.core.data.model.error.ReviveError
import revive.app.feature.quarolia.main.presentation.QuaroliaViewModel
import revoiceargs.QuaroliaArgs
import revoicecontract.QuaroliaAction
import revoicecontract.QuaroliaEffect

/**
 * The voice-over recording screen for a picked content (its id, title and video url).
 */
object RevoiceDestination : KDestination<QuaroliaArgs> {
    override val baseRoute = "revoice_screen"
    /**
     * Example: contentId "7", title "Hello" and audioUrl "a" fill this as
     * revoice_screen/7/Hello?audioUrl=a, with each value first passed through the string nav type.
     */
    override val route = "$baseRoute/{contentId}/{title}?audioUrl={audioUrl}"
    /**
     * All three arguments are declared as strings; only contentId is treated as required when they
     * are read back.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("contentId") { type = DestinationsStringNavType },
            navArgument("title") { type = DestinationsStringNavType },
            navArgument("audioUrl") { type = DestinationsStringNavType },
        )
    /**
     * The screen enters and leaves with the slide transition.
     */
    override val style: DestinationStyle = SlideTransitionFactory

    /**
     * Reads the item from saved state. It gives null when contentId is absent, and a missing title
     * or audioUrl becomes an empty string.
     */
    fun processingResult(savedStateHandle: SavedStateHandle): RecordingItem? {
        val contentId = savedStateHandle.get<String>("contentId") ?: return null
        return RecordingItem(contentId, savedStateHandle["title"] ?: "", savedStateHandle["audioUrl"] ?: "")
    }

    /**
     * Builds a route in the same shape as route, passing each value through
     * DestinationsStringNavType.serializeValue under its argument name.
     */
    fun buildRoute(item: RecordingItem): Direction = p2_2.q(
        "$baseRoute/${DestinationsStringNavType.serializeValue("contentId", item.contentId)}/${
            DestinationsStringNavType.serializeValue("title", item.title)
        }?audioUrl=${DestinationsStringNavType.serializeValue("audioUrl", item.audioUrl)}"
    )

    /**
     * contentId is required: a null bundle or a missing contentId throws. title and audioUrl fall
     * back to empty strings.
     */
    override fun argsFromBundle(bundle: Bundle?): QuaroliaArgs = QuaroliaArgs(
        RecordingItem(
            bundle?.getString("contentId")
                ?: throw RuntimeException("'contentId' argument is mandatory, but was not present!"),
            bundle.getString("title") ?: "",
            bundle.getString("audioUrl") ?: "",
        )
    )

    @Composable
    override fun DestinationScope<QuaroliaArgs>.Content(
        dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<QuaroliaArgs>.() -> Unit,
    ) {
        val viewModel: QuaroliaViewModel = hiltViewModel()
        val context = LocalContext.current
        val showError = remember { mutableStateOf(false) }
        // The grant result goes to a BooleanEventHandler built on the view model.
        val micPermission = rememberLauncherForActivityResult(
            ActivityResultContracts.RequestPermission(),
            BooleanEventHandler(viewModel),
        )
        // Keyed on the view model, so effects are collected once for this screen's view model.
        LaunchedEffect(viewModel) {
            viewModel.effects.collect { effect ->
                when (effect) {
                    // Idle first tells the view model the permission popup is shown and then
                    // launches the RECORD_AUDIO request.
                    QuaroliaEffect.Idle -> {
                        viewModel.dispatch(QuaroliaAction.PermissionPopupShown)
                        micPermission.launch(android.Manifest.permission.RECORD_AUDIO)
                    }
                    QuaroliaEffect.Close -> destinationsNavigator.navigateUp()
                    is QuaroliaEffect.Navigate -> when (effect.destination) {
                        // Opens this app's details page in system settings, addressed by a package
                        // URI of the app's own package name.
                        Destination.Initial -> context.startActivity(
                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                        )
                        Destination.Ready -> destinationsNavigator.navigate(SubscriptionScreenDestination)
                    }
                    QuaroliaEffect.ShowError -> showError.value = true
                    // A denied permission only shows a short toast; nothing is requested again
                    // here.
                    QuaroliaEffect.PermissionDenied ->
                        Toast.makeText(context, R.string.voice_mic_needed, Toast.LENGTH_SHORT).show()
                    // These effects need nothing from the screen.
                    QuaroliaEffect.Help, QuaroliaEffect.Hide, QuaroliaEffect.Loading -> Unit
                    is QuaroliaEffect.AppAbsent -> Toast.makeText(
                        context, context.getString(R.string.voice_app_absent, effect.appName), Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
        ComposableContent(viewModel)(currentComposer, 0)
        if (showError.value) ShowErrorDialog(g1.j1_2(showError), ReviveError.GeneralError()) {}
    }

    override fun onDispose() {}
}
