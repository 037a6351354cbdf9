package xr

/**
 * A video's clip info: start and end time and media type.
 */
class ClipInfo(
    @JvmField val startTime: Long,
    @JvmField val endTime: Long,
    @JvmField val mediaType: String?,
)
