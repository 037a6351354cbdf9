/*
 * Declares actor operations: deletion by id, in bulk, by list or by motion, a per-motion lookup,
 * and a Flow of all actors.
 */
package app.dao

import app.entity.ActorEntry
import app.model.ActorItem
import kotlinx.coroutines.flow.Flow

interface MotionActorQueries {
    suspend fun deleteActor(id: Long)

    suspend fun deleteAllActors()

    suspend fun deleteActors(actors: ArrayList<ActorEntry>)

    suspend fun getActorsFor(motionId: Long): List<ActorItem>

    suspend fun deleteActorsFor(motionId: Long)

    fun observeActors(): Flow<List<ActorItem>>

}
