/*
 * Room implements each abstract getter with one DAO. get caches one database together with the
 * Application it was built for.
 */
package revive.app.db

import android.content.Context
import androidx.room.Room
import app.dao.CoverDao
import app.dao.CoverWriteDao
import app.dao.LayoutCollectionDao
import app.dao.MotionActorDao
import app.dao.MotionActorQueries
import app.dao.MotionDao
import app.dao.OldFavouritesDao
import carousel.ProcessedImageDao
import carousel.RecentlyUsedPhotoDao
import clips.SavedClipDao
import search.RecentSearchDao

/**
 * The app's Room database; ReviveDatabase_Impl holds its schema. [get] opens the one instance on
 * the file "revive.db" in the app's databases directory.
 */
abstract class ReviveDatabase : f5.r_2() {
    abstract fun getLayoutCollectionDao(): LayoutCollectionDao

    abstract fun getMotionDao(): MotionDao

    abstract fun getMotionActorDao(): MotionActorDao

    abstract fun getCoverDao(): CoverDao

    abstract fun getSavedClipDao(): SavedClipDao

    abstract fun getRecentSearchDao(): RecentSearchDao

    abstract fun getProcessedImageDao(): ProcessedImageDao

    abstract fun getNewMotionInfoDao(): MotionActorQueries

    abstract fun getRecentlyUsedPhotoDao(): RecentlyUsedPhotoDao

    abstract fun getCrossRefDao(): CoverWriteDao

    abstract fun getOldFavouriteDao(): OldFavouritesDao

    companion object {
        /**
         * Keeping the Application lets get tell a new Application from the one the database
         * belongs to.
         */
        private var instance: Pair<Context, ReviveDatabase>? = null

        /** The database of the running application; a new Application (as in each test) gets its own. */
        @JvmStatic
        @Synchronized
        fun get(context: Context): ReviveDatabase {
            // Synchronized, so two threads calling at once can't both build a database. Any
            // context of the app maps to the same Application, so an activity passed in is never
            // kept.
            val app = context.applicationContext
            // Compared by identity, not equality: the cached Application gets the same database
            // back, while another Application builds a new one that replaces the pair.
            return instance?.takeIf { it.first === app }?.second
                ?: Room.databaseBuilder(app, ReviveDatabase::class.java, "revive.db").build().also { instance = app to it }
        }
    }
}
