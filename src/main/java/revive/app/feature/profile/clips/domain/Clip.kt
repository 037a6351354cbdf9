package revive.app.feature.profile.clips.domain

import catalog.Motion

/**
 * A saved processing result: its video and the motion it was animated with, if that motion is
 * still in the catalog cache.
 */
data class Clip(
    val id: Long,
    val videoUrl: String,
    val width: Int,
    val height: Int,
    val createdAt: Long,
    val motion: Motion?
)
