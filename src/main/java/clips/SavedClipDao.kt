/*
 * Data access for the saved_clip table; it declares nothing of its own and takes everything from
 * BaseDao.
 */
package clips

import app.db.BaseDao

abstract class SavedClipDao : BaseDao<SavedClipEntity>("saved_clip")
