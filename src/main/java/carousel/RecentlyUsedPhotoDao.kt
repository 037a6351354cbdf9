/*
 * Data access for recently_used_photos rows, through the shared BaseDao.
 */
package carousel

import app.db.BaseDao

abstract class RecentlyUsedPhotoDao : BaseDao<RecentlyUsedPhotoEntity>("recently_used_photos")
