/*
 * Declares the clip data contract: streams via the observe methods plus suspend lookup, search,
 * paging, save, delete, range and filter calls on CarouselItem values, five of which wrap their
 * outcome in Result.
 */
package data.clips.repository

import data.clips.model.ClipDetails
import app.catalog.CatalogEntry.CarouselItem
import data.clips.model.SavedClipEntry
import data.clips.sync.ClipUpdates
import data.paging.Page
import data.paging.request.PageRequest
import kotlinx.coroutines.flow.Flow

/**
 * Repository for clips data.
 */
interface ClipRepository {

    fun observeClipById(id: Long): Flow<*>

    suspend fun getClipById(id: Long): ClipDetails

    fun observeClips(): ClipUpdates

    suspend fun searchClips(
        query: String,
        uid: Long?
    ): Result<CarouselItem>

    suspend fun loadClipsPage(request: PageRequest): Result<Page<CarouselItem>>

    suspend fun saveClip(item: CarouselItem): Result<Unit>

    /**
     * Returns Any?, so callers get no typed outcome and must not assume a Result here.
     */
    suspend fun deleteClip(
        item: CarouselItem
    ): Any?

    fun observeClipsByTitle(clipTitle: String): Flow<*>

    suspend fun fetchSavedClips(): Result<List<SavedClipEntry>>

    suspend fun getClipsInRange(start: Long, end: Long): Result<CarouselItem>

    suspend fun filterClips(clips: List<CarouselItem>): List<CarouselItem>

}
