package app.entity

/** A row of cover. */
data class CoverEntity(
    val id: Long,
    val title: String,
    val subtitle: String?,
    val previewUrl: String,
    val audience: Int,
    val createdDate: Long,
)
