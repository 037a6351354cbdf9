package app.model

import app.entity.MotionActorEntity

/** An actor of the motion whose id is motionId (motion joined to motion_actor through motion_actor_cross_ref). */
data class MotionActorDetails(val motionId: Long, val actor: MotionActorEntity)
