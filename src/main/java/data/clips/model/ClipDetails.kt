package data.clips.model

/** A collection of clips (motions) as its details: id, title and whether it is for premium users. */
data class ClipDetails(val id: Long, val title: String, val isPremium: Boolean)
