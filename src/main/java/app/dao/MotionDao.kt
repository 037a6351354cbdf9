/*
 * Abstract DAO for the "motion" BaseDao. It declares one-shot and Flow reads of motions, lookups
 * by id, position, name or path, bulk deletes, and reads and inserts of actor links.
 */
package app.dao

import app.db.BaseDao
import app.entity.ActorEntry
import app.entity.MotionEntity
import app.model.MotionActorDetails
import app.model.MotionItem
import kotlinx.coroutines.flow.Flow

abstract class MotionDao : BaseDao<MotionEntity>("motion") {
    abstract suspend fun getAllMotions(): List<MotionItem>

    abstract fun observeMotions(): Flow<List<MotionItem>>

    abstract fun getMotionIds(): ArrayList<MotionEntity>

    /**
     * The lookup needs both the motion id and an actor id, and it returns null when no row
     * matches.
     */
    abstract fun getMotion(id: Long, actorId: Long): MotionEntity?

    abstract fun getMotionItem(id: Long): MotionItem?

    abstract fun getMotionItemAt(motionId: Long, index: Long): MotionItem?

    abstract fun getMotionByName(name: String): MotionItem?

    abstract fun getMotionByPath(path: String): MotionEntity?

    abstract suspend fun deleteAll()

    abstract fun observeMotionsFor(id: Long): Flow<List<MotionItem>>

    /**
     * These ids are Strings, while the other motion lookups take Long ids.
     */
    abstract suspend fun deleteMotionsByIds(ids: List<String>)

    /**
     * Takes an ArrayList of motion ids and returns actor details for all of them in one call.
     */
    abstract suspend fun getAllActorsForMotions(ids: ArrayList<Long>): List<MotionActorDetails>

    abstract suspend fun insertMotionActors(actors: List<ActorEntry>)
}
