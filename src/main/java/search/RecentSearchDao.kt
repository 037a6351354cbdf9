/*
 * Binds BaseDao to RecentSearchEntity rows of the recent_searches table.
 */
package search

import app.db.BaseDao

abstract class RecentSearchDao : BaseDao<RecentSearchEntity>("recent_searches")
