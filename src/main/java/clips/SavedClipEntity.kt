package clips

/** A row of saved_clip; a null id on insert takes the next AUTOINCREMENT id. */
data class SavedClipEntity(
    val id: Long? = null,
    val videoUrl: String,
    val height: Int,
    val width: Int,
    val collectionId: Long?,
    val motionId: Long?,
    val createdAt: Long,
    val motionVideoId: String?,
)
