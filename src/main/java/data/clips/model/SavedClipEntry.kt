package data.clips.model

/** A clip the user saved: its video and the motion it was made from. */
data class SavedClipEntry(val id: Long, val videoUrl: String, val motionId: Long?, val collectionId: Long?, val createdAt: Long)
