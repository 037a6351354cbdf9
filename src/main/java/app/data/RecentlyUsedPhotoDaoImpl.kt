/*
 * Records used photos in recently_used_photos keyed on original_uri, so using the same source URI
 * again replaces its row, updating file_path, used_at and photo_source.
 */
package app.data

import androidx.room.RoomDatabase
import app.db.EntityTable
import app.db.long
import app.db.string
import app.db.stringOrNull
import carousel.RecentlyUsedPhotoDao
import carousel.RecentlyUsedPhotoEntity

/** Room's implementation of RecentlyUsedPhotoDao on the recently_used_photos table. */
class RecentlyUsedPhotoDaoImpl(db: RoomDatabase) : RecentlyUsedPhotoDao() {
    /**
     * photo_source is the only column read as nullable.
     */
    override val table = EntityTable<RecentlyUsedPhotoEntity>(
        db, "recently_used_photos", listOf("file_path", "used_at", "photo_source", "original_uri"), listOf("original_uri"),
        { listOf(it.filePath, it.usedAt, it.photoSource, it.originalUri) },
        { RecentlyUsedPhotoEntity(string("file_path"), long("used_at"), stringOrNull("photo_source"), string("original_uri")) },
    )
}
