package ws

import xr.ClipInfo

/**
 * A stored video entity: file name, frame size, its optional clip info and the video id.
 */
class VideoEntity(
    @JvmField val name: String,
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val clipInfo: ClipInfo?,
    @JvmField val videoId: Long,
)
