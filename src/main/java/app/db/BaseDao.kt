/*
 * Subclasses supply table and each shared method delegates to it; getAll builds a SELECT * on the
 * backticked tableName and reads it with the table's row reader.
 */
package app.db

import androidx.sqlite.db.SimpleSQLiteQuery

/**
 * The writes every DAO shares, by primary key, and a read of the whole table named by [tableName].
 * Inserts replace a row that has the same primary key.
 */
abstract class BaseDao<T>(private val tableName: String) {
    protected abstract val table: EntityTable<T>

    /**
     * Returns the new row id.
     */
    suspend fun insert(item: T): Long = table.insert(item)

    suspend fun insert(items: List<T>) = table.insert(items)

    suspend fun update(item: T) = table.update(item)

    suspend fun delete(item: T) = table.delete(item)

    suspend fun getAll(): List<T> = table.getAll(SimpleSQLiteQuery("SELECT * FROM `$tableName`"))
}
