/*
 * Inserts an empty JPEG image entry into external MediaStore storage and returns its content URI
 * for a camera app to write into. It returns null when the resolver cannot create the entry.
 */
package media

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/**
 * Makes the place a camera app writes a new photo to: an image entry in the device's MediaStore.
 */
class PhotoSaver(private val context: Context) {

    fun newPhotoUri(): Uri? = context.contentResolver.insert(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "revive_${System.currentTimeMillis()}.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
    )
}
