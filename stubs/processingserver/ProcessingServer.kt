// Stand-in for the face-animation processing server, which these machines cannot reach. It
// answers from its input: it reads the photo given; a photo it cannot decode is rejected as of bad
// quality, one too small to hold a face as without a face; otherwise the animation is the motion's
// own video (from the catalog) at the photo's size.
package processingserver

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import catalogserver.CatalogServer
import catalogserver.ServerMotion
import revive.app.feature.core.data.model.error.ReviveError

class ProcessingServer(private val context: Context, private val catalog: CatalogServer) {

    data class Animation(val motion: ServerMotion, val videoUrl: String, val width: Int, val height: Int)

    /** Blocking: call it off the main thread. */
    fun animate(photo: Uri, motionId: Long, collectionId: Long): Animation {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        try {
            context.contentResolver.openInputStream(photo).use { BitmapFactory.decodeStream(it, null, bounds) }
        } catch (e: Exception) {
            throw ReviveError.BadPhotoQualityError(e)
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw ReviveError.BadPhotoQualityError(null)
        if (minOf(bounds.outWidth, bounds.outHeight) < MIN_FACE_SIZE) throw ReviveError.NoFaceDetectedError()
        val motion = catalog.collection(collectionId)?.motions?.firstOrNull { it.id == motionId }
            ?: throw ReviveError.UnhandledServerError(IllegalArgumentException("no motion $motionId in collection $collectionId"))
        return Animation(motion, motion.videoUrl, bounds.outWidth, bounds.outHeight)
    }

    companion object {
        const val MIN_FACE_SIZE = 64
    }
}
