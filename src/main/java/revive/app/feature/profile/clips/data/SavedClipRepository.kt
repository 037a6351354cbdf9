/*
 * Loads all cached motions and all saved clips on the IO dispatcher and joins them in memory by
 * motion video id, scanning the motion list for each clip.
 */
package revive.app.feature.profile.clips.data

import catalog.Motion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import revive.app.db.ReviveDatabase
import revive.app.feature.profile.clips.domain.Clip

/**
 * The clips the user saved, newest first, each with its motion when the catalog cache still
 * holds it.
 */
class SavedClipRepository(private val database: ReviveDatabase) {

    suspend fun getClips(): List<Clip> = withContext(Dispatchers.IO) {
        val motions = database.getMotionDao().getAllMotions()
        database.getSavedClipDao().getAll()
            .sortedByDescending { it.createdAt }
            .map { saved ->
                val item = motions.firstOrNull {
                    // A motion from the clip's own collection wins, so its pro flag matches.
                    // Otherwise any collection's motion with that video id is used, and with none
                    // the clip has no motion.
                    it.motion.videoId == saved.motionVideoId && it.crossRef.collectionId == saved.collectionId
                } ?: motions.firstOrNull { it.motion.videoId == saved.motionVideoId }
                // A row without an id maps to 0.
                Clip(
                    id = saved.id ?: 0L,
                    videoUrl = saved.videoUrl,
                    width = saved.width,
                    height = saved.height,
                    createdAt = saved.createdAt,
                    motion = item?.let { Motion(it.motion.id, it.motion.title, it.motion.videoId, it.crossRef.isPro, false) }
                )
            }
    }
}
