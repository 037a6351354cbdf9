/*
 * Maps SavedClipEntity to saved_clip through an EntityTable keyed on id; id, collection_id,
 * motion_id and motion_video_id may be null and are read back as null.
 */
package app.dao

import androidx.room.RoomDatabase
import app.db.EntityTable
import app.db.int
import app.db.long
import app.db.longOrNull
import app.db.string
import app.db.stringOrNull
import clips.SavedClipDao
import clips.SavedClipEntity

/** Room's implementation of SavedClipDao on the saved_clip table. */
class SavedClipDaoImpl(db: RoomDatabase) : SavedClipDao() {
    /**
     * The columns and values must stay in the same order, since each value binds to the column at
     * its position.
     */
    override val table = EntityTable<SavedClipEntity>(
        db, "saved_clip", listOf("id", "video_url", "height", "width", "collection_id", "motion_id", "created_at", "motion_video_id"), listOf("id"),
        { listOf(it.id, it.videoUrl, it.height, it.width, it.collectionId, it.motionId, it.createdAt, it.motionVideoId) },
        { SavedClipEntity(longOrNull("id"), string("video_url"), int("height"), int("width"), longOrNull("collection_id"), longOrNull("motion_id"), long("created_at"), stringOrNull("motion_video_id")) },
    )
}
