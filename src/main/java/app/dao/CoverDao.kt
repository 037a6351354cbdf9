/*
 * Abstract DAO for the "cover" BaseDao that adds a suspend deleteAll.
 */
package app.dao

import app.db.BaseDao
import app.entity.CoverEntity

abstract class CoverDao : BaseDao<CoverEntity>("cover") {
    abstract suspend fun deleteAll()
}
