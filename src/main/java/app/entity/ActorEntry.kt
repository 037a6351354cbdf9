package app.entity

/** A row of new_motions_info: whether the user has seen a newly published motion. */
data class ActorEntry(val motionId: Long, val isSeen: Boolean, val publishedAt: Long)
