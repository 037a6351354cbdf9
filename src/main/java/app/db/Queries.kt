/*
 * Lets DAOs run raw SQL through Room. io and observe wrap a block in Room's coroutine execution
 * and its invalidation flow. select reads each cursor row through a reader lambda, and write runs
 * one statement inside a transaction. The Cursor readers fetch columns by name.
 */
package app.db

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/** Runs [block] the way Room runs a suspend DAO member: off the main thread. */
suspend fun <R> RoomDatabase.io(inTransaction: Boolean = false, block: () -> R): R =
    CoroutinesRoom.execute(this, inTransaction, Callable(block))

/** Runs [block] now and again each time one of [tables] (or a view's tables) changes. */
fun <R> RoomDatabase.observe(vararg tables: String, inTransaction: Boolean = false, block: () -> R): Flow<R> =
    CoroutinesRoom.createFlow(this, inTransaction, arrayOf(*tables), Callable(block))

/**
 * Reads rows by position from 0 to count minus 1 and closes the cursor afterwards; an empty result
 * gives an empty list.
 */
fun <T> RoomDatabase.select(query: SupportSQLiteQuery, read: Cursor.() -> T): List<T> =
    query(query).use { c -> List(c.count) { c.moveToPosition(it); c.read() } }

/** Runs a SELECT with [args] bound to its placeholders and reads each row with [read]. */
fun <T> RoomDatabase.select(sql: String, vararg args: Any?, read: Cursor.() -> T): List<T> =
    select(SimpleSQLiteQuery(sql, args), read)

/** Runs an INSERT (returns the row id), UPDATE or DELETE (returns the rows changed) with [args] bound. */
fun RoomDatabase.write(sql: String, vararg args: Any?): Long = runInTransaction(Callable {
    // The statement is closed after it runs, and runInTransaction nests inside any transaction the
    // caller already opened, as in EntityTable's list insert.
    compileStatement(sql).use { statement ->
        SimpleSQLiteQuery.bind(statement, args)
        // Only SQL starting with uppercase INSERT returns the row id; everything else returns the
        // changed-row count.
        if (sql.startsWith("INSERT")) statement.executeInsert() else statement.executeUpdateDelete().toLong()
    }
})

/** "?,?,?" for an IN list of [count] values. */
fun placeholders(count: Int) = List(count) { "?" }.joinToString(",")

/**
 * Each reader throws IllegalArgumentException if the column name is absent from the result.
 */
fun Cursor.string(column: String): String = getString(getColumnIndexOrThrow(column))

fun Cursor.stringOrNull(column: String): String? = getColumnIndexOrThrow(column).let { if (isNull(it)) null else getString(it) }

fun Cursor.long(column: String) = getLong(getColumnIndexOrThrow(column))

fun Cursor.longOrNull(column: String): Long? = getColumnIndexOrThrow(column).let { if (isNull(it)) null else getLong(it) }

fun Cursor.int(column: String) = getInt(getColumnIndexOrThrow(column))

/**
 * Any non-zero integer reads as true.
 */
fun Cursor.bool(column: String) = getInt(getColumnIndexOrThrow(column)) != 0
