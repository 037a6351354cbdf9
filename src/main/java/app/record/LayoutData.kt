package app.record

/** A row of motion_collection_cross_ref: a motion's place in a collection. */
data class LayoutData(
    val motionVideoId: String,
    val collectionId: Long,
    val sortIndex: Int,
    val isPro: Boolean,
    val animateCount: Int,
    val effect: Int,
)
