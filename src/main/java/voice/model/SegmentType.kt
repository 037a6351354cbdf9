/*
 * Marks a segment as Edited or kept Original, each a singleton.
 */
package voice.model

sealed class SegmentType {
    // The user's own voice replaces the segment.
    object Edited : SegmentType()
    object Original : SegmentType()
}
