package app.record

/** A row of motion_actor_cross_ref: an actor appearing in a motion. */
data class FavouriteData(val actorId: String, val motionVideoId: String)
