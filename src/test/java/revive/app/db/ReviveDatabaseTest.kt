/*
 * Exercises ReviveDatabase and its DAOs on the database file from ReviveDatabase.get, plus a
 * separate file built to fail schema validation. Tests insert rows and read them back, relying on
 * each DAO's behaviour: generated ids, replacement on duplicate keys, ordering by stored
 * positions, and Flow queries that emit again when a table changes. Some DAO calls run inside
 * withContext(Dispatchers.IO), the rest directly in runBlocking.
 */
package revive.app.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.entity.ActorEntry
import app.entity.LayoutCollectionEntity
import app.entity.MotionActorEntity
import app.entity.MotionEntity
import app.entity.OldFavouriteEntity
import app.record.CoverData
import app.record.FavouriteData
import app.record.LayoutData
import carousel.ProcessedImage
import carousel.RecentlyUsedPhotoEntity
import clips.SavedClipEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import search.RecentSearchEntity

/** J17: the database opens on a file and validates, and each DAO stores and reads back real rows. */
@RunWith(AndroidJUnit4::class)
class ReviveDatabaseTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val db = ReviveDatabase.get(context)

    /**
     * Every field derives from id, so motion("a", 10) has title "m10" and path "v10", the values
     * getMotionByName and getMotionByPath look up later.
     */
    private fun motion(videoId: String, id: Long, title: String = "m$id") =
        MotionEntity(videoId, id, "p$id", "v$id", title, "s$id", 1L, 2L, isFavourite = false, isRecentlyViewed = false, viewedAt = null)

    @Test
    fun opensOnAFileAndValidates() {
        assertTrue(db.openHelper.writableDatabase.isOpen)
        // The file is revive.db in the app's database directory.
        assertTrue(context.getDatabasePath("revive.db").exists())
    }

    @Test
    fun alteredTableFailsValidationWithTheTableNamed() {
        val file = context.getDatabasePath("altered.db").also { it.parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            // The table has only id and title; the nonzero user version makes Room treat the file
            // as an existing database and check its tables rather than create them.
            it.execSQL("CREATE TABLE `layout_collection` (`id` INTEGER NOT NULL, `title` TEXT, PRIMARY KEY(`id`))")
            it.version = 15
        }
        val altered = Room.databaseBuilder(context, ReviveDatabase::class.java, "altered.db").build()
        // Nothing fails at build(); the check runs on the first open, so that is the call
        // runCatching wraps.
        val error = runCatching { altered.openHelper.writableDatabase }.exceptionOrNull()
        assertTrue(error is IllegalStateException)
        assertTrue(error!!.message!!.contains("layout_collection(revive.app.feature.home.data.model.local.LayoutCollectionEntity)"))
        altered.close()
    }

    @Test
    fun savedClipsRecentPhotosSearchesAndProcessedImages() = runBlocking {
        val clips = db.getSavedClipDao()
        val first = clips.insert(SavedClipEntity(null, "file://a.mp4", 640, 480, 3L, 7L, 100L, "vid7"))
        val second = clips.insert(SavedClipEntity(null, "file://b.mp4", 640, 480, null, null, 200L, null))
        // Ids are assigned by the database, one after another, so the second is the first plus
        // one.
        assertEquals(first + 1, second)
        assertEquals(listOf("file://a.mp4", "file://b.mp4"), clips.getAll().sortedBy { it.createdAt }.map { it.videoUrl })
        clips.delete(clips.getAll().first { it.id == first })
        assertEquals(listOf(second), clips.getAll().map { it.id })

        val photos = db.getRecentlyUsedPhotoDao()
        photos.insert(RecentlyUsedPhotoEntity("/a.jpg", 1L, "PHOTOS", "content://1"))
        photos.insert(RecentlyUsedPhotoEntity("/a.jpg", 5L, "CAMERA", "content://1"))
        photos.insert(RecentlyUsedPhotoEntity("/a.jpg", 3L, null, "content://2"))
        assertEquals(listOf(5L, 3L), photos.getAll().sortedBy { it.originalUri }.map { it.usedAt })

        val searches = db.getRecentSearchDao()
        searches.insert(listOf(RecentSearchEntity("cats", 1L), RecentSearchEntity("dogs", 2L), RecentSearchEntity("cats", 9L)))
        // "cats" was given twice in one insert; only the later row, at 9, is kept.
        assertEquals(setOf(RecentSearchEntity("cats", 9L), RecentSearchEntity("dogs", 2L)), searches.getAll().toSet())

        val images = db.getProcessedImageDao()
        images.insert(ProcessedImage("/x.jpg", hasFace = true, sortIndex = 0))
        images.update(ProcessedImage("/x.jpg", hasFace = false, sortIndex = 4))
        // update finds the row by path and replaces both other fields.
        assertEquals(listOf(ProcessedImage("/x.jpg", false, 4)), images.getAll())
    }

    @Test
    fun collectionsMotionsAndFavouritesThroughTheViews() = runBlocking {
        val layouts = db.getLayoutCollectionDao()
        val motions = db.getMotionDao()
        val refs = db.getCrossRefDao()
        layouts.insert(listOf(LayoutCollectionEntity(1, "Top", 0, true, 1, null), LayoutCollectionEntity(2, "New", 0, false, 0, "c")))
        motions.insert(listOf(motion("a", 10), motion("b", 11)))
        refs.insertLayouts(listOf(LayoutData("a", 1, 1, false, 0, 0), LayoutData("b", 1, 0, true, 2, 1), LayoutData("a", 2, 0, false, 0, 0)))

        val items = layouts.getLayouts()
        assertEquals(listOf(2L, 1L), items.map { it.collection.id })
        // getLayouts puts collection 2 before 1, and inside collection 1 motion b, with 0 as its
        // third LayoutData value, comes before a, with 1.
        assertEquals(listOf("b", "a"), items[1].motions.map { it.motion.videoId })
        assertEquals(listOf(2L, 1L), layouts.observeLayoutIds().first())

        // A Flow over motion_view emits again when the motion table changes (favourite toggled).
        val emissions = async(Dispatchers.IO) { motions.observeMotionsFor(1).take(2).toList() }
        // The flow may not be collecting yet when the first write lands: write until it has emitted twice.
        withTimeout(5_000) {
            while (!emissions.isCompleted) {
                motions.update(motion("a", 10).copy(isFavourite = true))
                delay(50)
            }
        }
        val seen = emissions.await()
        assertTrue(seen.last().first { it.motion.videoId == "a" }.motion.isFavourite)

        withContext(Dispatchers.IO) {
            layouts.updateLayoutName(2, "Fresh")
            assertEquals("Fresh", layouts.getLayoutName(2))
            assertEquals(listOf("a"), layouts.getLayoutItem(2)!!.motions.map { it.motion.videoId })
            // b's LayoutData carries true in its fourth value, read back here as crossRef.isPro.
            assertEquals(true, motions.getMotionItemAt(11, 0)!!.crossRef.isPro)
            assertEquals("b", motions.getMotionByName("m11")!!.motion.videoId)
            assertEquals("a", motions.getMotionByPath("v10")!!.videoId)
            assertEquals(2, motions.getMotionIds().size)
        }
        // Three rows for two motions: a is linked to both collections, so the count follows the
        // three LayoutData rows, while getMotionIds gave 2.
        assertEquals(3, motions.getAllMotions().size)
        motions.deleteMotionsByIds(listOf("b"))
        assertEquals(listOf("a"), motions.getAll().map { it.videoId })
    }

    @Test
    fun actorsCoversNewMotionsAndOldFavourites() = runBlocking {
        val motions = db.getMotionDao()
        val refs = db.getCrossRefDao()
        motions.insert(motion("a", 10))
        db.getMotionActorDao().insert(listOf(MotionActorEntity("5", "face5"), MotionActorEntity("6", "face6")))
        // Actors 5 and 6 are both linked to motion a, whose id is 10, so getMotion finds it for
        // actor 5 and nothing for unlinked actor 7.
        refs.insertFavourites(listOf(FavouriteData("5", "a"), FavouriteData("6", "a")))
        withContext(Dispatchers.IO) {
            assertEquals("a", motions.getMotion(10, 5)!!.videoId)
            assertNull(motions.getMotion(10, 7))
        }
        assertEquals(setOf("face5", "face6"), motions.getAllActorsForMotions(arrayListOf(10L)).map { it.actor.previewUrl }.toSet())
        refs.deleteFavourites()
        // Removing the favourite links leaves no actors for motion 10, although the actor rows
        // were never deleted.
        assertTrue(motions.getAllActorsForMotions(arrayListOf(10L)).isEmpty())

        refs.insertCovers(listOf(CoverData(4, 1, 2)))
        assertEquals(CoverData(4, 1, 2), refs.getById(4))
        refs.deleteCovers()
        assertNull(refs.getById(4))

        val newMotions = db.getNewMotionInfoDao()
        motions.insertMotionActors(listOf(ActorEntry(10, false, 5), ActorEntry(11, false, 6)))
        motions.insertMotionActors(listOf(ActorEntry(10, true, 5)))
        // The second insert, for the same motion and actor, replaced the first, so only the entry
        // with true remains for 10.
        assertEquals(listOf(ActorEntry(10, true, 5)), newMotions.getActorsFor(10))
        newMotions.deleteActors(arrayListOf(ActorEntry(11, false, 6)))
        assertEquals(listOf(10L), newMotions.observeActors().first().map { it.motionId })
        newMotions.deleteActor(10)
        // deleteActor works by motion id, so it removes 10's remaining entry and the flow's first
        // result is empty.
        assertTrue(newMotions.observeActors().first().isEmpty())

        refs.insertOldFavourites(listOf(OldFavouriteEntity(10, 1)))
        assertEquals(listOf(OldFavouriteEntity(10, 1)), db.getOldFavouriteDao().getAll())
        assertFalse(db.getCoverDao().getAll().any())
    }
}
