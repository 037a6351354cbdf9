// Adapter for androidx.room.InvalidationTracker (its constructor: database, shadow tables, view tables, table names).
package f5

import androidx.room.InvalidationTracker

/**
 * Throws unless each shadow-table set holds exactly one name.
 */
class n_2(database: r_2, shadowTablesMap: Map<String, Set<String>>, viewTables: Map<String, Set<String>>, vararg tableNames: String) :
    InvalidationTracker(database, shadowTablesMap.mapValues { it.value.single() }, viewTables, *tableNames)
