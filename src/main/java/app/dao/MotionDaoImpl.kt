/*
 * The motion table, keyed on video_id, holds each motion, and the motion_view view joins it with
 * its collection cross-reference so that one row yields a MotionItem. Lookups by id, title, path
 * or collection read either the view or the table. Actor lookups join through
 * motion_actor_cross_ref. insertMotionActors writes ActorEntry rows into new_motions_info through
 * the table it shares with NewMotionInfoDaoImpl. Non-suspend members run on the caller's thread.
 */
package app.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import app.db.EntityTable
import app.db.bool
import app.db.int
import app.db.io
import app.db.long
import app.db.longOrNull
import app.db.observe
import app.db.placeholders
import app.db.select
import app.db.string
import app.db.write
import app.entity.ActorEntry
import app.entity.MotionActorEntity
import app.entity.MotionEntity
import app.model.MotionActorDetails
import app.model.MotionItem
import app.record.LayoutData

/** Room's implementation of MotionDao on the motion table and the motion_view view. */
class MotionDaoImpl(private val db: RoomDatabase) : MotionDao() {
    override val table = EntityTable<MotionEntity>(
        db, "motion",
        listOf("video_id", "id", "preview_url", "video_url", "title", "subtitle", "created_date", "published_at", "is_favourite", "is_recently_viewed", "viewed_at"),
        listOf("video_id"),
        { listOf(it.videoId, it.id, it.previewUrl, it.videoUrl, it.title, it.subtitle, it.createdDate, it.publishedAt, it.isFavourite, it.isRecentlyViewed, it.viewedAt) },
        { motionEntity() },
    )
    /**
     * This is the same EntityTable that NewMotionInfoDaoImpl uses, so both write with the same
     * INSERT OR REPLACE.
     */
    private val newMotionsInfo = newMotionsInfoTable(db)

    override suspend fun getAllMotions() = db.io { db.select("SELECT * FROM motion_view") { motionItem() } }

    override fun observeMotions() = db.observe("motion_view") { db.select("SELECT * FROM motion_view") { motionItem() } }

    /**
     * Reads every motion table row in full, as MotionEntity values in an ArrayList.
     */
    override fun getMotionIds() = ArrayList(db.select("SELECT * FROM motion") { motionEntity() })

    /**
     * Matches a motion by its numeric id together with an actor linked to its video_id through
     * motion_actor_cross_ref; returns null when no such pair exists.
     */
    override fun getMotion(id: Long, actorId: Long) = db.select(
        "SELECT motion.* FROM motion INNER JOIN motion_actor_cross_ref AS cross_ref ON motion.video_id = cross_ref.motion_video_id" +
            " WHERE motion.id = ? AND cross_ref.actor_id = ? LIMIT 1",
        id, actorId,
    ) { motionEntity() }.firstOrNull()

    override fun getMotionItem(id: Long) =
        db.select("SELECT * FROM motion_view WHERE id = ? LIMIT 1", id) { motionItem() }.firstOrNull()

    /**
     * index is compared with the cross-reference sort_index, so this picks the motion_view row at
     * that position, or null if there is none.
     */
    override fun getMotionItemAt(motionId: Long, index: Long) =
        db.select("SELECT * FROM motion_view WHERE id = ? AND sort_index = ? LIMIT 1", motionId, index) { motionItem() }.firstOrNull()

    override fun getMotionByName(name: String) =
        db.select("SELECT * FROM motion_view WHERE title = ? LIMIT 1", name) { motionItem() }.firstOrNull()

    override fun getMotionByPath(path: String) =
        db.select("SELECT * FROM motion WHERE video_url = ? LIMIT 1", path) { motionEntity() }.firstOrNull()

    override suspend fun deleteAll() {
        db.io { db.write("DELETE FROM motion") }
    }

    override fun observeMotionsFor(id: Long) = db.observe("motion_view") {
        db.select("SELECT * FROM motion_view WHERE collection_id = ? ORDER BY sort_index", id) { motionItem() }
    }

    /**
     * Deletes by video_id, the primary key, not by the numeric id.
     */
    override suspend fun deleteMotionsByIds(ids: List<String>) {
        db.io { db.write("DELETE FROM motion WHERE video_id IN (${placeholders(ids.size)})", *ids.toTypedArray()) }
    }

    /**
     * Yields one MotionActorDetails per linked motion and actor pair; because of the inner joins,
     * a motion with no actors yields nothing.
     */
    override suspend fun getAllActorsForMotions(ids: ArrayList<Long>) = db.io {
        db.select(
            "SELECT motion.id AS motion_id, motion_actor.* FROM motion" +
                " INNER JOIN motion_actor_cross_ref AS cross_ref ON motion.video_id = cross_ref.motion_video_id" +
                " INNER JOIN motion_actor ON motion_actor.id = cross_ref.actor_id" +
                " WHERE motion.id IN (${placeholders(ids.size)})",
            *ids.toTypedArray(),
        ) { MotionActorDetails(long("motion_id"), MotionActorEntity(string("id"), string("preview_url"))) }
    }

    override suspend fun insertMotionActors(actors: List<ActorEntry>) = newMotionsInfo.insert(actors)
}

/**
 * Shared reader of the motion columns; viewed_at is the only nullable one, and booleans are stored
 * as integers.
 */
internal fun Cursor.motionEntity() = MotionEntity(
    string("video_id"), long("id"), string("preview_url"), string("video_url"), string("title"), string("subtitle"),
    long("created_date"), long("published_at"), bool("is_favourite"), bool("is_recently_viewed"), longOrNull("viewed_at"),
)

internal fun Cursor.layoutData() = LayoutData(
    string("motion_video_id"), long("collection_id"), int("sort_index"), bool("is_pro"), int("animate_count"), int("effect"),
)

/** A motion_view row. */
internal fun Cursor.motionItem() = MotionItem(motionEntity(), layoutData())
