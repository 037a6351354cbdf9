/*
 * Exposes old_favourites through BaseDao, using the same table definition that CrossRefDaoImpl
 * inserts with.
 */
package app.dao

import androidx.room.RoomDatabase
import app.db.EntityTable
import app.db.long
import app.entity.OldFavouriteEntity

/** Room's implementation of OldFavouritesDao on the old_favourites table. */
class OldFavouriteDaoImpl(db: RoomDatabase) : OldFavouritesDao() {
    override val table = oldFavouritesTable(db)
}

/**
 * Keyed on both columns, so an id may recur across collections.
 */
internal fun oldFavouritesTable(db: RoomDatabase) = EntityTable<OldFavouriteEntity>(
    db, "old_favourites", listOf("id", "collection_id"), listOf("id", "collection_id"),
    { listOf(it.id, it.collectionId) },
    { OldFavouriteEntity(long("id"), long("collection_id")) },
)
