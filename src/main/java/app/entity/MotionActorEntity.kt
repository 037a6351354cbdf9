package app.entity

/** A row of motion_actor. */
data class MotionActorEntity(val id: String, val previewUrl: String)
