/*
 * Fetches catalog pages from the server on the IO dispatcher and writes them into the database as
 * motions, cross references from motions to collections, and collection rows. Flags already stored
 * on cached motions are kept. Callers never get data back from load itself. Instead, observe
 * watches the database's layouts together with the last fetch failure. A collection appears there
 * once its page is stored, and observing it fails only while it is absent and the last fetch
 * failed. A successful load of any page clears that failure.
 */
package collection

import app.entity.LayoutCollectionEntity
import app.entity.MotionEntity
import app.model.LayoutItem
import app.record.LayoutData
import catalogserver.CatalogServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.withContext
import revive.app.db.ReviveDatabase

/**
 * The catalog's collections, fetched page by page from the catalog server and cached in the
 * database, which the home rows observe.
 */
class CollectionRepository(
    private val server: CatalogServer,
    private val database: ReviveDatabase
) {
    // The last fetch's failure, cleared by the next successful one.
    private val failure = MutableStateFlow<Throwable?>(null)

    /**
     * Reloads the first page only; rows from later pages stay as they are until those pages are
     * loaded again.
     */
    suspend fun refresh() = load(0)

    suspend fun load(page: Int) {
        try {
            val result = withContext(Dispatchers.IO) { server.collections(page) }
            // Flags the user set on cached motions survive the new copy.
            val cached = database.getMotionDao().getAll().associateBy { it.videoId }
            val motions = result.collections.flatMap { it.motions }.map { motion ->
                val old = cached[motion.videoId]
                MotionEntity(
                    motion.videoId, motion.id, motion.previewUrl, motion.videoUrl, motion.title, motion.subtitle,
                    motion.createdDate, motion.publishedAt, old?.isFavourite ?: false,
                    old?.isRecentlyViewed ?: false, old?.viewedAt
                )
            }
            // A motion's index inside its collection becomes its sort position there, so the
            // catalog's order is kept per collection.
            val crossRefs = result.collections.flatMap { collection ->
                collection.motions.mapIndexed { index, motion ->
                    LayoutData(motion.videoId, collection.id, index, motion.isPro, motion.animateCount, motion.effect)
                }
            }
            // Collections get a position across pages. With a PAGE_SIZE of 20, the third
            // collection of page 2 sits at 2 * 20 + 2 = 42. The cursor is always written as null
            // here.
            val layouts = result.collections.mapIndexed { index, collection ->
                LayoutCollectionEntity(
                    collection.id, collection.title, collection.audience, collection.withSeeAll,
                    page * CatalogServer.PAGE_SIZE + index, null
                )
            }
            // Motions and cross references are written before the collection rows.
            database.getMotionDao().insert(motions)
            database.getCrossRefDao().insertLayouts(crossRefs)
            database.getLayoutCollectionDao().insert(layouts)
            failure.value = null
        } catch (e: Exception) {
            // The error is stored, not rethrown, so load returns normally and observers of
            // uncached collections get the error.
            failure.value = e
        }
    }

    /**
     * The cached collection, null while it is not cached; fails with the last fetch's error when
     * it is not cached and that fetch failed.
     */
    fun observe(id: Long): Flow<ItemCollection?> =
        combine(database.getLayoutCollectionDao().observeLayouts(), failure) { layouts, error ->
            layouts.firstOrNull { it.collection.id == id }?.toItemCollection() ?: error?.let { throw it }
        }.distinctUntilChanged()

    /**
     * A collection is premium only when its audience is 1, and its items follow the order of the
     * layout's motions list.
     */
    private fun LayoutItem.toItemCollection() = ItemCollection(
        id = collection.id,
        title = collection.title,
        isPremium = collection.audience == 1,
        cursor = collection.cursor,
        items = motions.map { item ->
            CollectionItem(
                item.motion.id, item.motion.videoId, item.motion.title, item.motion.previewUrl,
                item.motion.videoUrl, item.crossRef.isPro
            )
        }
    )
}
