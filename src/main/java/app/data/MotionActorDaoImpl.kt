/*
 * Stores actor preview URLs in motion_actor keyed on the string id, so inserting an existing id
 * replaces its preview URL.
 */
package app.data

import androidx.room.RoomDatabase
import app.dao.MotionActorDao
import app.db.EntityTable
import app.db.string
import app.entity.MotionActorEntity

/** Room's implementation of MotionActorDao on the motion_actor table. */
class MotionActorDaoImpl(db: RoomDatabase) : MotionActorDao() {
    override val table = EntityTable<MotionActorEntity>(
        db, "motion_actor", listOf("id", "preview_url"), listOf("id"),
        { listOf(it.id, it.previewUrl) },
        { MotionActorEntity(string("id"), string("preview_url")) },
    )
}
