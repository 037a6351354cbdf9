/*
 * Binds the carousel screen to CarouselViewModel and the Android pieces it needs. State and
 * remembered holders are created here and handed to CarouselContentHost. The view model's effects
 * are collected and carried out: camera and system-picker launches, a snackbar with a settings
 * shortcut after a denied permission, or navigation to the paywall or processing screens.
 * Permission answers and picked photos flow back as CarouselEvent values, so decisions stay in the
 * view model and this screen only carries out its requests.
 */
package carousel

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.destinations.ImageProcessingDestination
import app.destinations.SubscriptionScreenDestination
import carousel.model.ScreenSize
import carousel.state.CarouselEvent
import carousel.state.CarouselUiState
import carousel.ui.CarouselContentHost
import carousel.ui.InitialLoadCoroutine
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.accompanist.permissions.rememberPermissionState
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import contract.CarouselEffect
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navigation.CarouselCloseController
import picker.PickerSheetState
import revive.app.R
import revive.app.feature.carousel.presentation.CarouselViewModel

/**
 * From API level 33 image access needs READ_MEDIA_IMAGES; older versions ask for
 * READ_EXTERNAL_STORAGE instead.
 */
private val galleryPermission =
    if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE

/**
 * The carousel destination's screen: CarouselContentHost over CarouselViewModel, with the camera
 * and gallery permissions, the camera and the system picker (host apps, started through their
 * activity-result contracts), and the view model's effects carried out.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun CarouselScreen(navigator: DestinationsNavigator) {
    val viewModel: CarouselViewModel = hiltViewModel()
    val context = LocalContext.current
    val uiState = viewModel.uiState.collectAsState()
    val sheetState = remember { PickerSheetState() }
    val sizeState = remember { mutableStateOf<ScreenSize?>(null) }
    // Keyed on navigator, so a new navigator gets a fresh controller rather than one holding the
    // old navigator.
    val closeController = remember(navigator) { CarouselCloseController(navigator) }
    val cameraPermission: PermissionState = rememberPermissionState(Manifest.permission.CAMERA) { granted ->
        viewModel.sendEvent(CarouselEvent.PermissionResult(PermissionType.CAMERA, granted))
    }
    // The gallery counts as granted only if every requested permission was, which here is the
    // single gallery permission.
    val storagePermission: MultiplePermissionsState = rememberMultiplePermissionsState(listOf(galleryPermission)) { results ->
        viewModel.sendEvent(CarouselEvent.PermissionResult(PermissionType.GALLERY, results.values.all { it }))
    }
    // rememberSaveable keeps the capture target across activity recreation, so the result callback
    // can still report it when the camera app returns.
    var cameraUri by rememberSaveable { mutableStateOf<Uri?>(null) }
    // A cancelled or failed capture reports a null Uri instead of the unused target.
    val camera = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
        viewModel.sendEvent(CarouselEvent.PhotoSelected(cameraUri.takeIf { taken }, PhotoSource.CAMERA))
    }
    // GetContent yields null when the user backs out, and that null is forwarded as is.
    val systemPicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        viewModel.sendEvent(CarouselEvent.PhotoSelected(uri, PhotoSource.NATIVE_GALLERY))
    }
    // Resolved here because the effect collector below is not composable and cannot call
    // stringResource.
    val deniedText = stringResource(R.string.carousel_permission_denied)
    val settingsText = stringResource(R.string.carousel_settings)

    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(viewModel, block = InitialLoadCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit)
    // The photos are read once there is content to show them with and the gallery may be read.
    val hasContent = uiState.value is CarouselUiState.ContentState
    // Keyed on both values, so the read runs when content first appears or when gallery access is
    // granted later; other relaunches do nothing.
    LaunchedEffect(hasContent, storagePermission.allPermissionsGranted) {
        if (hasContent && storagePermission.allPermissionsGranted) {
            suspendCoroutineUninterceptedOrReturn<Any?> { CarouselViewModel.updateRecentlyUsedPhotos(viewModel, it) }
        }
    }
    // Collected once per view model; each PermissionDenied gets its own child coroutine, so
    // waiting on the snackbar does not hold up later effects.
    LaunchedEffect(viewModel) {
        viewModel.effects.collect { effect ->
            when (effect) {
                // When no target Uri can be made, the camera stays closed and nothing is reported;
                // otherwise the Uri is stored before launch because the result callback reads it
                // from cameraUri.
                CarouselEffect.OpenCamera -> viewModel.photoSaver.newPhotoUri()?.let { uri ->
                    cameraUri = uri
                    camera.launch(uri)
                }
                // The MIME filter limits the system picker to images.
                CarouselEffect.OpenGallery -> systemPicker.launch("image/*")
                is CarouselEffect.PermissionDenied -> launch {
                    // Only an ActionPerformed result, the user tapping the settings action, opens
                    // this app's details page in system settings, where a denied permission can be
                    // granted.
                    if (sheetState.snackbarHostState.show(deniedText, settingsText) == SnackbarResult.ActionPerformed) {
                        context.startActivity(
                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                        )
                    }
                }
                is CarouselEffect.OpenPaywall -> navigator.navigate(SubscriptionScreenDestination)
                is CarouselEffect.OpenProcessing -> navigator.navigate(ImageProcessingDestination.buildRoute(effect.args))
                // The tip is already gone from the carousel.
                CarouselEffect.HideGalleryTip -> Unit
            }
        }
    }
    // The host gets the same sheet and permission states the handlers above use, so snackbars and
    // permission requests act on one instance.
    @Suppress("UNCHECKED_CAST")
    CarouselContentHost(
        g1.x2_2(uiState),
        viewModel,
        sheetState,
        cameraPermission,
        storagePermission,
        g1.j1_2(sizeState) as g1.j1_2<ScreenSize>,
        closeController,
        3,
    )(g1.g_2.a_2.b(currentComposer), 0)
}
