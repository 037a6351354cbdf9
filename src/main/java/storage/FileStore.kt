/*
 * Flips a motion's favourite flag in the database and exposes it through a suspend-style entry
 * point that takes an explicit Continuation.
 */
package storage

import app.catalog.CatalogEntry.CarouselItem
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.startCoroutine
import revive.app.db.ReviveDatabase

/**
 * The user's favourite motions, kept as the is_favourite flag of the motion table.
 */
class FileStore(private val database: ReviveDatabase) {

    /**
     * Compiled-suspend form of a toggle returning Result<Boolean> (the new flag): it suspends and
     * resumes continuation with the boxed Result, as ToggleFavouritesCoroutine expects.
     */
    @Suppress("UNCHECKED_CAST")
    fun toggle(item: CarouselItem, continuation: Continuation<Any?>): Any? {
        // startCoroutine runs the block and resumes continuation with a Result<Boolean>. Any
        // thrown error, including first finding no motion with the item's videoId, is caught by
        // runCatching into that Result.
        suspend { runCatching { flip(item) } }.startCoroutine(continuation as Continuation<Result<Boolean>>)
        // The value arrives only through continuation, never as this return value.
        return COROUTINE_SUSPENDED
    }

    private suspend fun flip(item: CarouselItem): Boolean {
        val motion = database.getMotionDao().getAll().first { it.videoId == item.videoId }
        database.getMotionDao().update(motion.copy(isFavourite = !motion.isFavourite))
        // Returns the new flag, the negation of the one read before the update; a motion read as
        // favourite gives false.
        return !motion.isFavourite
    }
}
