/*
 * Chooses between two composables by the storage permission state.
 */
package components

import androidx.compose.runtime.Composable
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState

/** Shows content once the storage permissions are granted, the rationale until then. */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun StoragePermissionGate(permission: MultiplePermissionsState, rationale: @Composable () -> Unit, content: @Composable () -> Unit) {
    // Every permission in the set must be granted, so one denied permission keeps the rationale on
    // screen. The state is Compose state, so a grant recomposes into the content.
    if (permission.allPermissionsGranted) content() else rationale()
}
