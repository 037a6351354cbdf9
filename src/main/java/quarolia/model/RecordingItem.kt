/*
 * A take is a data class with value equality; its segments stay empty until fetchLabel replaces
 * them with one Edited segment.
 */
package quarolia.model

import voice.model.SegmentType

/**
 * A voice-over take: the picked content (id, title, its video) and the segments sent for processing;
 * an Edited segment's id is the url of the uploaded voice.
 */
data class RecordingItem(
    val contentId: String,
    val title: String,
    val audioUrl: String,
    val segments: List<Segment> = emptyList(),
) {
    data class Segment(val id: String, val type: SegmentType)
}
