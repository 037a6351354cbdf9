/*
 * Serves two photo lists for the picker. Recently used photos go through the DAO, stamped with the
 * current time when stored and read back newest first. Gallery photos are queried from MediaStore
 * on the IO dispatcher. A failed insert comes back as a Result, and a failed query gives an empty
 * list.
 */
package photos

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import carousel.PhotoSource
import carousel.RecentlyUsedPhotoDao
import carousel.RecentlyUsedPhotoEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The photos the picker offers: the ones used lately (recently_used_photos) and the device's
 * images (MediaStore), newest first.
 */
class PhotoRepository(
    private val context: Context,
    private val recentlyUsedPhotoDao: RecentlyUsedPhotoDao,
) {

    /** Stores the photo as used now; using it again moves it to the front. */
    suspend fun addRecentPhoto(uri: Uri, source: PhotoSource): Result<Unit> = runCatching {
        recentlyUsedPhotoDao.insert(RecentlyUsedPhotoEntity(uri.toString(), System.currentTimeMillis(), source.name, uri.toString()))
    }

    /**
     * The sort happens here in memory on usedAt, so the DAO's order does not matter; each stored
     * originalUri is parsed back into a Uri.
     */
    suspend fun getRecentPhotos(): List<Uri> =
        recentlyUsedPhotoDao.getAll().sortedByDescending { it.usedAt }.map { Uri.parse(it.originalUri) }

    /** The device's images; none while the gallery permission is not granted. */
    suspend fun getGalleryPhotos(): List<Uri> = withContext(Dispatchers.IO) {
        runCatching {
            val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            // Only _ID is fetched, newest DATE_ADDED first, and each id is appended to the images
            // collection uri. A null cursor gives null, which orEmpty turns into an empty list.
            context.contentResolver.query(
                collection, arrayOf(MediaStore.Images.Media._ID), null, null, "${MediaStore.Images.Media.DATE_ADDED} DESC"
            )?.use { cursor ->
                List(cursor.count) { cursor.moveToNext(); ContentUris.withAppendedId(collection, cursor.getLong(0)) }
            }
        }.getOrNull().orEmpty()
    }
}
