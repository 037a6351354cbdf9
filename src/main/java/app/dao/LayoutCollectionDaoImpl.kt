/*
 * Reads layout collections together with their motions from the motion_view view, and edits their
 * titles. Suspend reads run on Room's executor; the non-suspend ones run on the caller's thread. A
 * whole-layout read loads the collections first, then fetches all of their motions with one IN
 * query and attaches them in memory. This runs inside a transaction so both queries see the same
 * data.
 */
package app.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import app.db.EntityTable
import app.db.bool
import app.db.int
import app.db.io
import app.db.long
import app.db.observe
import app.db.placeholders
import app.db.select
import app.db.string
import app.db.stringOrNull
import app.db.write
import app.entity.LayoutCollectionEntity
import app.model.LayoutItem
import java.util.concurrent.Callable

/** Room's implementation of LayoutCollectionDao; a LayoutItem is a collection with its motion_view rows. */
class LayoutCollectionDaoImpl(private val db: RoomDatabase) : LayoutCollectionDao() {
    override val table = EntityTable<LayoutCollectionEntity>(
        db, "layout_collection", listOf("id", "title", "audience", "with_see_all", "sort_index", "cursor"), listOf("id"),
        { listOf(it.id, it.title, it.audience, it.withSeeAll, it.sortIndex, it.cursor) },
        { layoutCollection() },
    )

    private fun collections(sql: String, vararg args: Any?) = db.select(sql, *args) { layoutCollection() }

    /** Reads each collection's motions in one query, as Room does for a @Relation. */
    private fun withMotions(collections: List<LayoutCollectionEntity>): List<LayoutItem> {
        // A single query covers all collections: with ids 5 and 7 it binds two placeholders, and
        // groupBy keeps each group in sort_index order.
        val motions = db.select(
            "SELECT * FROM motion_view WHERE collection_id IN (${placeholders(collections.size)}) ORDER BY sort_index",
            *collections.map { it.id }.toTypedArray(),
        ) { motionItem() }.groupBy { it.crossRef.collectionId }
        // A collection with no motion_view rows gets an empty list instead of being dropped.
        return collections.map { LayoutItem(it, motions[it.id].orEmpty()) }
    }

    private fun layouts() = withMotions(collections("SELECT * FROM layout_collection ORDER BY sort_index"))

    override suspend fun getLayouts() = db.io(inTransaction = true) { layouts() }

    /**
     * Returns the collections only, without their motions, read on the caller's thread.
     */
    override fun getAllLayouts() = ArrayList(collections("SELECT * FROM layout_collection ORDER BY sort_index"))

    override suspend fun getLayoutById(id: Long) = db.io {
        // An id with no matching row throws IllegalStateException carrying EMPTY instead of
        // returning null.
        collections("SELECT * FROM layout_collection WHERE id = ?", id).firstOrNull() ?: error(EMPTY)
    }

    /**
     * Reads the title by column index 0, since it is the only selected column.
     */
    override fun getLayoutName(id: Long) =
        db.select("SELECT title FROM layout_collection WHERE id = ?", id) { getString(0) }.firstOrNull() ?: error(EMPTY)

    override fun getLayoutItem(id: Long) = db.runInTransaction(Callable {
        withMotions(collections("SELECT * FROM layout_collection WHERE id = ?", id)).firstOrNull()
    })

    /**
     * Watches both tables, because a change to either one alters the resulting LayoutItems.
     */
    override fun observeLayouts() = db.observe("layout_collection", "motion_view", inTransaction = true) { layouts() }

    override fun observeLayoutIds() =
        db.observe("layout_collection") { db.select("SELECT id FROM layout_collection ORDER BY sort_index") { getLong(0) } }

    override fun updateLayoutName(id: Long, name: String) {
        db.write("UPDATE layout_collection SET title = ? WHERE id = ?", name, id)
    }

    private companion object {
        const val EMPTY = "The query result was empty, but expected a single row to return a NON-NULL object."
    }
}

private fun Cursor.layoutCollection() =
    LayoutCollectionEntity(long("id"), string("title"), int("audience"), bool("with_see_all"), int("sort_index"), stringOrNull("cursor"))
