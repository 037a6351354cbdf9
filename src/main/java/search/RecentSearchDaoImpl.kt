/*
 * Gives the recent-searches DAO its EntityTable, mapping RecentSearchEntity to the query and
 * timestamp columns and back.
 */
package search

import androidx.room.RoomDatabase
import app.db.EntityTable
import app.db.long
import app.db.string

/** Room's implementation of RecentSearchDao on the recent_searches table. */
class RecentSearchDaoImpl(db: RoomDatabase) : RecentSearchDao() {
    /**
     * The value list must stay in the column list's order, query then timestamp.
     */
    override val table = EntityTable<RecentSearchEntity>(
        db, "recent_searches", listOf("query", "timestamp"), listOf("query"),
        { listOf(it.query, it.timestamp) },
        { RecentSearchEntity(string("query"), long("timestamp")) },
    )
}
