package catalog

/**
 * The analytics view of a motion: what content events send as content_id, content_title and
 * content_hash, and the flags behind content_labels.
 */
data class Motion(
    val id: Long,
    val title: String,
    val hash: String?,
    val isPro: Boolean,
    val isNew: Boolean,
)
