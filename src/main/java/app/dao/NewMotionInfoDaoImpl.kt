/*
 * Queries and clears new_motions_info rows, one per motion id, each holding whether the motion has
 * been seen and its publish time; the methods call them actors. Inserts go through
 * newMotionsInfoTable, which MotionDaoImpl also uses.
 */
package app.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import app.db.EntityTable
import app.db.bool
import app.db.io
import app.db.long
import app.db.observe
import app.db.select
import app.db.write
import app.entity.ActorEntry
import app.model.ActorItem

/**
 * Room's implementation of the new-motions DAO (declared as MotionActorQueries): its "actors" are
 * the new_motions_info rows, keyed by motion id.
 */
class NewMotionInfoDaoImpl(private val db: RoomDatabase) : MotionActorQueries {
    override suspend fun deleteActor(id: Long) {
        db.io { db.write("DELETE FROM new_motions_info WHERE motion_id = ?", id) }
    }

    override suspend fun deleteAllActors() {
        db.io { db.write("DELETE FROM new_motions_info") }
    }

    override suspend fun deleteActors(actors: ArrayList<ActorEntry>) {
        // All the deletes share one transaction. Only each entry's motionId is used, so entries
        // that differ in other fields delete the same row.
        db.io(inTransaction = true) { actors.forEach { db.write("DELETE FROM new_motions_info WHERE motion_id = ?", it.motionId) } }
    }

    override suspend fun getActorsFor(motionId: Long): List<ActorItem> = db.io {
        db.select("SELECT * FROM new_motions_info WHERE motion_id = ?", motionId) { newMotionInfo() }
    }

    /**
     * Runs the same statement as deleteActor.
     */
    override suspend fun deleteActorsFor(motionId: Long) {
        db.io { db.write("DELETE FROM new_motions_info WHERE motion_id = ?", motionId) }
    }

    /**
     * Re-emits the full table on every change.
     */
    override fun observeActors() = db.observe("new_motions_info") { db.select("SELECT * FROM new_motions_info") { newMotionInfo() } }
}

private fun Cursor.newMotionInfo() = ActorEntry(long("motion_id"), bool("is_seen"), long("published_at"))

/**
 * Keyed on motion_id alone, so inserting an entry replaces any earlier row for that motion.
 */
internal fun newMotionsInfoTable(db: RoomDatabase) = EntityTable<ActorEntry>(
    db, "new_motions_info", listOf("motion_id", "is_seen", "published_at"), listOf("motion_id"),
    { listOf(it.motionId, it.isSeen, it.publishedAt) },
    { newMotionInfo() },
)
