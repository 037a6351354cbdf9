/*
 * Opens the system camera to record a video into a new cache file, then returns to the caller with
 * the file's Uri if recording succeeded and with no result otherwise. The Uri is created once per
 * composition and the camera is launched once, and its callback pops this destination.
 */
package app.destinations

import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.FileProvider
import androidx.lifecycle.h_2
import androidx.navigation.NamedNavArgument
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import spec.KDialogDestination
import java.io.File

/**
 * The camera: records a video with the device's camera app into the cache and sends its Uri back
 * (nothing when cancelled).
 */
object UriResultDestination : KDestination<Unit>, KDialogDestination, Direction {
    override val baseRoute = "uri_result_screen"
    override val route = baseRoute
    override val arguments = emptyList<NamedNavArgument>()
    override val style: DestinationStyle = DestinationStyle.Default

    override fun argsFromBundle(bundle: Bundle?) = Unit

    @Composable
    override fun DestinationScope<Unit>.Content(
        dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<Unit>.() -> Unit,
    ) {
        val resultNavigator = h_2.U(destination, Uri::class.java, navController, navBackStackEntry)
        val context = LocalContext.current
        // Remembered so the launch and the callback use the same file; the timestamp gives each
        // new composition its own file name.
        val uri = remember {
            val file = File(context.cacheDir, "camera_${System.currentTimeMillis()}.mp4")
            // The authority must match a FileProvider declared in the manifest whose paths include
            // the cache directory, or getUriForFile throws IllegalArgumentException.
            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        }
        // CaptureVideo reports true only when the video was saved; on false the navigator goes
        // back without a result.
        val camera = rememberLauncherForActivityResult(ActivityResultContracts.CaptureVideo()) { saved ->
            if (saved) resultNavigator.navigateBack(uri) else resultNavigator.navigateBack()
        }
        LaunchedEffect(Unit) { camera.launch(uri) }
    }

    override fun onDispose() {}
}
