package app.record

/** A row of cover_collection_cross_ref: a cover's place in a collection. */
data class CoverData(val coverId: Long, val collectionId: Long, val sortIndex: Int)
