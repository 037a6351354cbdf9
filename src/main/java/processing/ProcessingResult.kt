package processing

import java.io.Serializable

/**
 * A finished processing: the motion (contentId) and collection it animated, the photo it took and
 * the video it made.
 */
data class ProcessingResult(
    val contentId: Long,
    val collectionId: Long,
    val photoUri: String,
    val videoUri: String,
    val searchQuery: String?,
) : Serializable
