/*
 * Maps the gallery content's three actions to navigation. Close navigates up, camera opens
 * UriResultDestination without arguments, and a content click opens the revoice route built from
 * the clicked item. The result recipient is passed straight through to GalleryViewContent, which
 * also receives the handler.
 */
package quarolia

import action.ContentAction
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.destinations.UriResultDestination
import app.quarolia.content.GalleryViewContent
import camera.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import navigation.RevoiceDestination

/**
 * The voice-over content picker: popular contents and the device's videos; a pick opens recording.
 */
@Composable
fun QuaroliaContentScreen(navigator: DestinationsNavigator, resultRecipient: ResultRecipient<Destination, Uri>) {
    val onAction: (ContentAction) -> Unit = { action ->
        when (action) {
            ContentAction.Close -> navigator.navigateUp()
            ContentAction.CameraClick -> navigator.navigate(UriResultDestination)
            is ContentAction.ContentClick -> navigator.navigate(RevoiceDestination.buildRoute(action.item))
        }
    }
    GalleryViewContent(resultRecipient, onAction, g1.g_2.a_2.b(currentComposer), 0)
}
