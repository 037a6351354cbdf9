package carousel

/** A row of recently_used_photos, keyed by originalUri; using the photo again replaces the row. */
data class RecentlyUsedPhotoEntity(val filePath: String, val usedAt: Long, val photoSource: String?, val originalUri: String)
