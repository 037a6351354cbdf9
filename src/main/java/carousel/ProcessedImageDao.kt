/*
 * Data access for processed_image rows, built on the shared BaseDao.
 */
package carousel

import app.db.BaseDao

abstract class ProcessedImageDao : BaseDao<ProcessedImage>("processed_image")
