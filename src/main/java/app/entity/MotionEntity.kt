package app.entity

/** A row of motion, keyed by videoId; isFavourite and isRecentlyViewed are the user's marks. */
data class MotionEntity(
    val videoId: String,
    val id: Long,
    val previewUrl: String,
    val videoUrl: String,
    val title: String,
    val subtitle: String,
    val createdDate: Long,
    val publishedAt: Long,
    val isFavourite: Boolean,
    val isRecentlyViewed: Boolean,
    val viewedAt: Long?,
)
