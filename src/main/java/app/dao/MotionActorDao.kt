/*
 * Abstract DAO for the "motion_actor" BaseDao with no extra members.
 */
package app.dao

import app.db.BaseDao
import app.entity.MotionActorEntity

abstract class MotionActorDao : BaseDao<MotionActorEntity>("motion_actor")
