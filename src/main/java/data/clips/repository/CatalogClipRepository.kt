/*
 * Serves catalog clips through ClipRepository. It asks the server for a collection, writes its
 * motions and their sort positions into the database, and reads items back from there. Writing
 * keeps each cached motion's favourite and recently viewed flags. It also records actor ids in an
 * in-memory map that items are built from. An item is new when an unseen info row exists for its
 * motion id.
 */
package data.clips.repository

import app.catalog.CatalogEntry.CarouselItem
import app.entity.ActorEntry
import app.entity.MotionEntity
import app.model.MotionItem
import app.record.LayoutData
import catalogserver.CatalogServer
import catalogserver.ServerCollection
import data.clips.model.ClipDetails
import data.clips.model.SavedClipEntry
import data.clips.sync.ClipUpdates
import data.paging.Page
import data.paging.request.PageRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import requests.ContentRequest
import revive.app.db.ReviveDatabase

/**
 * The clips (motions) of the catalog's collections: fetched from the catalog server and cached in
 * the database, which keeps the user's flags (favourite, recently viewed, seen).
 */
class CatalogClipRepository(
    private val server: CatalogServer,
    private val database: ReviveDatabase,
) : ClipRepository {

    /** Emits the collection's Page of items on every change, after caching the catalog's copy. */
    override fun observeClipById(id: Long): Flow<*> = flow {
        // The collection is fetched and cached before observing starts; if the server has no such
        // collection, the flow fails before its first emit.
        cache(collection(id))
        emitAll(
            combine(database.getMotionDao().observeMotionsFor(id), database.getNewMotionInfoDao().observeActors()) { motions, infos ->
                val unseen = infos.filter { !it.isSeen }.map { it.motionId }.toSet()
                // Emits one Page with no next key, in the catalog order that cache saved.
                Page(motions.sortedBy { it.crossRef.sortIndex }.map { it.toItem(unseen) })
            }
        )
    }

    /**
     * Asks the server on every call; the collection is premium when its audience is 1.
     */
    override suspend fun getClipById(id: Long): ClipDetails = collection(id).let { ClipDetails(it.id, it.title, it.audience == 1) }

    /**
     * Built with no unseen ids, so every item here has isNew set to false.
     */
    override fun observeClips(): ClipUpdates = ClipUpdates(database.getMotionDao().observeMotions().map { motions -> motions.map { it.toItem(emptySet()) } })

    /** The first motion whose title or subtitle holds the query, in collection uid when given. */
    override suspend fun searchClips(query: String, uid: Long?): Result<CarouselItem> = runCatching {
        // With no search result, first throws and the Result comes back failed.
        val motion = withContext(Dispatchers.IO) { server.search(query) }.first()
        // Without a uid, the first collection that holds the motion, among those returned for page
        // 0, is used.
        val collection = if (uid != null) collection(uid) else server.collections(0, Int.MAX_VALUE).collections.first { motion in it.motions }
        cache(collection)
        // If the uid's collection lacks the motion, first throws and the Result fails.
        items(collection.id).first { it.videoId == motion.videoId }
    }

    override suspend fun loadClipsPage(request: PageRequest): Result<Page<CarouselItem>> = runCatching {
        // Only ContentRequest.ById is accepted; any other request fails the cast and so the
        // Result. The page holds the whole collection and has no next key.
        val id = (request as ContentRequest.ById).collectionId
        cache(collection(id))
        Page(items(id))
    }

    /** Stores the motion as the one recently viewed, at this time. */
    override suspend fun saveClip(item: CarouselItem): Result<Unit> = runCatching {
        // Fails the Result when the motion is not cached.
        val motion = database.getMotionDao().getAll().first { it.videoId == item.videoId }
        database.getMotionDao().update(motion.copy(isRecentlyViewed = true, viewedAt = System.currentTimeMillis()))
    }

    /** Takes the motion off the new ones: it is marked seen. */
    override suspend fun deleteClip(item: CarouselItem): Any? {
        // publishedAt is taken from the motion's existing info row, or the current time when it
        // has none. This is not wrapped in runCatching, so errors reach the caller.
        val info = database.getNewMotionInfoDao().getActorsFor(item.id).firstOrNull()
        return database.getMotionDao().insertMotionActors(
            listOf(ActorEntry(item.id, true, info?.publishedAt ?: System.currentTimeMillis()))
        )
    }

    override fun observeClipsByTitle(clipTitle: String): Flow<*> =
        observeClips().items.map { items -> items.filter { it.title == clipTitle } }

    override suspend fun fetchSavedClips(): Result<List<SavedClipEntry>> = runCatching {
        // An entity without an id maps to id 0.
        database.getSavedClipDao().getAll().map { SavedClipEntry(it.id ?: 0L, it.videoUrl, it.motionId, it.collectionId, it.createdAt) }
    }

    /** The first cached motion published between start and end. */
    override suspend fun getClipsInRange(start: Long, end: Long): Result<CarouselItem> = runCatching {
        // Both ends count: with start 100 and end 200, a publishedAt of 200 matches. The first
        // match in the DAO's order wins, and no match fails the Result.
        database.getMotionDao().getAllMotions().first { it.motion.publishedAt in start..end }.toItem(emptySet())
    }

    /** Keeps the clips the catalog still has. */
    override suspend fun filterClips(clips: List<CarouselItem>): List<CarouselItem> {
        // Matches on videoId and keeps the input order; with an empty cache the result is empty.
        val cached = database.getMotionDao().getAll().map { it.videoId }.toSet()
        return clips.filter { it.videoId in cached }
    }

    /**
     * Runs the server call on the IO dispatcher; a null answer becomes a NoSuchElementException
     * naming the id.
     */
    private suspend fun collection(id: Long): ServerCollection =
        withContext(Dispatchers.IO) { server.collection(id) } ?: throw NoSuchElementException("no collection $id")

    private suspend fun items(collectionId: Long): List<CarouselItem> {
        // Takes one snapshot of the info rows instead of observing them.
        val unseen = database.getNewMotionInfoDao().observeActors().first().filter { !it.isSeen }.map { it.motionId }.toSet()
        return database.getMotionDao().getAllMotions().filter { it.crossRef.collectionId == collectionId }
            .sortedBy { it.crossRef.sortIndex }.map { it.toItem(unseen) }
    }

    /** Writes the collection's motions, keeping the flags of the ones already cached. */
    private suspend fun cache(collection: ServerCollection) {
        val cached = database.getMotionDao().getAll().associateBy { it.videoId }
        database.getMotionDao().insert(collection.motions.map { motion ->
            val old = cached[motion.videoId]
            MotionEntity(
                motion.videoId, motion.id, motion.previewUrl, motion.videoUrl, motion.title, motion.subtitle,
                motion.createdDate, motion.publishedAt, old?.isFavourite ?: false, old?.isRecentlyViewed ?: false, old?.viewedAt
            )
        })
        // The catalog index becomes sortIndex, which every reader here sorts by.
        database.getCrossRefDao().insertLayouts(collection.motions.mapIndexed { index, motion ->
            LayoutData(motion.videoId, collection.id, index, motion.isPro, motion.animateCount, motion.effect)
        })
        // The map is filled only here, so actor ids exist only for motions this instance has
        // cached; a new repository starts with an empty map.
        actors.putAll(collection.motions.associate { it.videoId to it.actorIds })
    }

    // The faces each cached motion animates, as the catalog gave them.
    private val actors = HashMap<String, List<String>>()

    private fun MotionItem.toItem(unseen: Set<Long>) = CarouselItem(
        id = motion.id,
        collectionId = crossRef.collectionId,
        videoId = motion.videoId,
        title = motion.title,
        description = motion.subtitle,
        previewUrl = motion.previewUrl,
        videoUrl = motion.videoUrl,
        elements = actors[motion.videoId].orEmpty(),
        isPro = crossRef.isPro,
        isNew = motion.id in unseen,
        isFavourite = motion.isFavourite,
    )
}
