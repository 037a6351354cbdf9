/*
 * Shows a camera row above the device's videos. On entering composition it requests
 * READ_MEDIA_VIDEO from API 33, or READ_EXTERNAL_STORAGE before that. Once granted, it loads the
 * videos from MediaStore on the IO dispatcher. Tapping the camera row sends CameraClick. Tapping a
 * video, or getting a video Uri back from the camera destination, sends ContentClick.
 */
package gallery

import action.ContentAction
import android.Manifest
import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import camera.Destination
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import quarolia.model.RecordingItem
import revive.app.R

/**
 * The camera entry and the device's videos (MediaStore); a tap or a recorded video picks one.
 */
@Suppress("UNCHECKED_CAST")
fun galleryPage(
    onAction: (ContentAction) -> Unit,
    cameraResultRecipient: ResultRecipient<Destination, Uri>,
    modifier: Modifier?,
    composer: g1.g_2,
    changed: Int,
    default: Int,
) {
    val c = composer.h(1402538409)
    // The page's UI lives in this composable lambda; its state is remembered, so the list and the
    // grant survive recomposition.
    val body: @Composable () -> Unit = {
        val context = LocalContext.current
        val videos = remember { mutableStateOf(emptyList<RecordingItem>()) }
        val granted = remember { mutableStateOf(false) }
        val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted.value = it }
        LaunchedEffect(Unit) {
            // Keyed on Unit, so the request runs once each time the page enters composition; when
            // the permission is already granted, the launcher reports true without a dialog.
            permission.launch(
                if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_VIDEO else Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
        LaunchedEffect(granted.value) {
            // Runs again whenever granted changes and queries only when it is true, so a denial
            // leaves the list empty.
            if (granted.value) videos.value = withContext(Dispatchers.IO) { deviceVideos(context) }
        }
        cameraResultRecipient.onNavResult { result ->
            if (result is NavResult.Value) {
                val uri = result.value
                onAction(ContentAction.ContentClick(RecordingItem(uri.lastPathSegment ?: uri.toString(), uri.lastPathSegment ?: "", uri.toString())))
            }
        }
        LazyColumn((modifier ?: Modifier).fillMaxSize()) {
            item {
                Text(
                    stringResource(R.string.voice_camera),
                    Modifier.fillMaxWidth().clickable { onAction(ContentAction.CameraClick) }.padding(16.dp),
                )
            }
            items(videos.value) { video ->
                Text(video.title, Modifier.fillMaxWidth().clickable { onAction(ContentAction.ContentClick(video)) }.padding(16.dp))
            }
        }
    }
    (body as (Composer, Int) -> Unit)(c, 0)
    // The lambda stored here calls galleryPage again with the same arguments, the composer it is
    // given, and changed with its lowest bit set.
    c.V()?.d = { next: g1.g_2, _: Int -> galleryPage(onAction, cameraResultRecipient, modifier, next, changed or 1, default) }
}

// The device's videos, newest first, each as a take target.
private fun deviceVideos(context: Context): List<RecordingItem> {
    // Only the id and display name are read, and sorting by DATE_ADDED DESC puts the newest first.
    val projection = arrayOf(MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME)
    val sortOrder = MediaStore.Video.Media.DATE_ADDED + " DESC"
    val query = context.contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, sortOrder)
    // A null cursor gives an empty list. use closes the cursor, which is why the lazy sequence is
    // turned into a list inside it.
    return query?.use { cursor ->
        val id = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
        val name = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)
        generateSequence { if (cursor.moveToNext()) cursor else null }.map {
            // The content Uri is the collection Uri with the id appended, so id 42 gives
            // .../video/media/42. The id string, the display name and this Uri fill the
            // RecordingItem.
            val uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, it.getLong(id))
            RecordingItem(it.getLong(id).toString(), it.getString(name), uri.toString())
        }.toList()
    } ?: emptyList()
}
