package ts

/**
 * The domain model of a stored video; id is null until it is saved.
 */
data class Video(
    val id: Long?,
    val name: String,
    val width: Int,
    val height: Int,
    val endTime: Long?,
    val startTime: Long?,
    val videoId: Long,
    val mediaType: String?,
)
