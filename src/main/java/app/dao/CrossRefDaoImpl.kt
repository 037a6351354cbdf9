/*
 * Writes and clears the three cross-reference tables that link covers, motions and actors to
 * collections, each through its own EntityTable with a composite key, plus the old_favourites
 * table it shares with OldFavouriteDaoImpl. Every list insert runs in one transaction per call,
 * and a repeated key pair replaces the earlier row.
 */
package app.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import app.db.EntityTable
import app.db.int
import app.db.io
import app.db.long
import app.db.select
import app.db.string
import app.db.write
import app.record.CoverData
import app.record.FavouriteData
import app.record.LayoutData
import app.record.OldFavouriteData

/**
 * Room's implementation of the cross-reference DAO (declared as CoverWriteDao): covers are
 * cover_collection_cross_ref rows, layouts motion_collection_cross_ref rows, favourites
 * motion_actor_cross_ref rows.
 */
class CrossRefDaoImpl(private val db: RoomDatabase) : CoverWriteDao {
    /**
     * Keyed on the (cover_id, collection_id) pair, so a cover can sit in several collections, and
     * re-inserting a pair only updates its sort_index.
     */
    private val covers = EntityTable<CoverData>(
        db, "cover_collection_cross_ref", listOf("cover_id", "collection_id", "sort_index"), listOf("cover_id", "collection_id"),
        { listOf(it.coverId, it.collectionId, it.sortIndex) },
        { coverData() },
    )
    /**
     * Keyed on (motion_video_id, collection_id); rows are read back with layoutData, the same
     * reader that motion_view rows use.
     */
    private val layouts = EntityTable<LayoutData>(
        db, "motion_collection_cross_ref",
        listOf("motion_video_id", "collection_id", "sort_index", "is_pro", "animate_count", "effect"), listOf("motion_video_id", "collection_id"),
        { listOf(it.motionVideoId, it.collectionId, it.sortIndex, it.isPro, it.animateCount, it.effect) },
        { layoutData() },
    )
    private val favourites = EntityTable<FavouriteData>(
        db, "motion_actor_cross_ref", listOf("actor_id", "motion_video_id"), listOf("actor_id", "motion_video_id"),
        { listOf(it.actorId, it.motionVideoId) },
        { FavouriteData(string("actor_id"), string("motion_video_id")) },
    )
    private val oldFavourites = oldFavouritesTable(db)

    override suspend fun insertCovers(covers: List<CoverData>) = this.covers.insert(covers)

    override suspend fun insertLayouts(layouts: List<LayoutData>) = this.layouts.insert(layouts)

    override suspend fun insertFavourites(favourites: List<FavouriteData>) = this.favourites.insert(favourites)

    override suspend fun deleteCovers() {
        db.io { db.write("DELETE FROM cover_collection_cross_ref") }
    }

    override suspend fun getById(id: Long) = db.io {
        // Returns null when the cover has no cross-reference row; when there are several, only the
        // first row SQLite yields is read.
        db.select("SELECT * FROM cover_collection_cross_ref WHERE cover_id = ? LIMIT 1", id) { coverData() }.firstOrNull()
    }

    override suspend fun insertOldFavourites(favourites: List<OldFavouriteData>) = oldFavourites.insert(favourites)

    override suspend fun deleteFavourites() {
        db.io { db.write("DELETE FROM motion_actor_cross_ref") }
    }

    override suspend fun deleteAllCovers() {
        // Empties the cover table itself, unlike deleteCovers, which clears only the
        // cross-reference rows.
        db.io { db.write("DELETE FROM cover") }
    }
}

private fun Cursor.coverData() = CoverData(long("cover_id"), long("collection_id"), int("sort_index"))
