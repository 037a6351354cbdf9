/*
 * Builds its SQL strings once at construction from the column and key lists; every method then
 * binds values by position through write or select on Room's executor.
 */
package app.db

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * What Room generates for one entity: its insert (replace on conflict), update and delete by
 * primary key, and its cursor reader. [values] gives the entity's values in [columns] order; all
 * of them are bound as parameters.
 */
class EntityTable<T>(
    private val db: RoomDatabase,
    name: String,
    private val columns: List<String>,
    private val keys: List<String>,
    private val values: (T) -> List<Any?>,
    private val read: Cursor.() -> T,
) {
    private val insertSql = "INSERT OR REPLACE INTO `$name` (${columns.joinToString { "`$it`" }}) VALUES (${placeholders(columns.size)})"
    private val where = keys.joinToString(" AND ") { "`$it` = ?" }
    /**
     * An update binds every column value first, then the key values for WHERE: the six-column
     * cover table keyed on id takes seven parameters.
     */
    private val updateSql = "UPDATE OR ABORT `$name` SET ${columns.joinToString { "`$it` = ?" }} WHERE $where"
    private val deleteSql = "DELETE FROM `$name` WHERE $where"

    /**
     * Picks the key values by their column positions; for example, keys cover_id and collection_id
     * take values 0 and 1.
     */
    private fun keyValues(item: T) = values(item).let { all -> keys.map { all[columns.indexOf(it)] } }

    suspend fun insert(item: T): Long = db.io { db.write(insertSql, *values(item).toTypedArray()) }

    suspend fun insert(items: List<T>) {
        // The whole list goes in one transaction, so if any row fails, none of them are written.
        db.io(inTransaction = true) { items.forEach { db.write(insertSql, *values(it).toTypedArray()) } }
    }

    suspend fun update(item: T) {
        db.io { db.write(updateSql, *(values(item) + keyValues(item)).toTypedArray()) }
    }

    suspend fun delete(item: T) {
        db.io { db.write(deleteSql, *keyValues(item).toTypedArray()) }
    }

    suspend fun getAll(query: SupportSQLiteQuery): List<T> = db.io { db.select(query, read) }
}
