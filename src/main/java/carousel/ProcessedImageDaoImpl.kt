/*
 * Maps ProcessedImage to processed_image columns and back, with path_url as the key column.
 */
package carousel

import androidx.room.RoomDatabase
import app.db.EntityTable
import app.db.bool
import app.db.int
import app.db.string

/** Room's implementation of ProcessedImageDao on the processed_image table. */
class ProcessedImageDaoImpl(db: RoomDatabase) : ProcessedImageDao() {
    /**
     * Both lambdas must keep the column order, path_url, has_face, sort_index, or values land in
     * the wrong columns.
     */
    override val table = EntityTable<ProcessedImage>(
        db, "processed_image", listOf("path_url", "has_face", "sort_index"), listOf("path_url"),
        { listOf(it.pathUrl, it.hasFace, it.sortIndex) },
        { ProcessedImage(string("path_url"), bool("has_face"), int("sort_index")) },
    )
}
