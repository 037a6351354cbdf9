/*
 * Maps CoverEntity to the cover table through an EntityTable keyed on id, so inserting a cover
 * whose id already exists replaces that row; subtitle is the only nullable column.
 */
package app.dao

import androidx.room.RoomDatabase
import app.db.EntityTable
import app.db.io
import app.db.int
import app.db.long
import app.db.string
import app.db.stringOrNull
import app.db.write
import app.entity.CoverEntity

/** Room's implementation of CoverDao on the cover table. */
class CoverDaoImpl(private val db: RoomDatabase) : CoverDao() {
    override val table = EntityTable<CoverEntity>(
        db, "cover", listOf("id", "title", "subtitle", "preview_url", "audience", "created_date"), listOf("id"),
        { listOf(it.id, it.title, it.subtitle, it.previewUrl, it.audience, it.createdDate) },
        { CoverEntity(long("id"), string("title"), stringOrNull("subtitle"), string("preview_url"), int("audience"), long("created_date")) },
    )

    override suspend fun deleteAll() {
        // Runs on Room's query executor and removes every cover row.
        db.io { db.write("DELETE FROM cover") }
    }
}
