package data.clips.repository

import data.clips.model.ClipDetails
import data.clips.model.ClipRecord
import data.clips.model.SavedClipEntry
import data.clips.sync.ClipUpdates
import data.paging.Page
import data.paging.request.PageRequest
import kotlinx.coroutines.flow.Flow

/**
 * Repository for clips data.
 */
interface ClipRepository {

    /**
     * Star projection: callers must cast the emitted values themselves.
     */
    fun observeClipById(id: Long): Flow<*>

    suspend fun getClipById(id: Long): ClipDetails

    fun observeClips(): ClipUpdates

    /**
     * A null uid is allowed; the result holds one item, not a list.
     */
    suspend fun searchClips(
        query: String,
        uid: Long?
    ): Result<ClipRecord.Item>

    suspend fun loadClipsPage(request: PageRequest): Result<Page<ClipRecord.Item>>

    suspend fun saveClip(item: ClipRecord.Item): Result<Unit>

    /**
     * Returns Any?, so callers get no typed success or failure from a delete.
     */
    suspend fun deleteClip(
        item: ClipRecord.Item
    ): Any?

    fun observeClipsByTitle(clipTitle: String): Flow<*>

    suspend fun fetchSavedClips(): Result<List<SavedClipEntry>>

    /**
     * One item is returned for the whole start..end range.
     */
    suspend fun getClipsInRange(start: Long, end: Long): Result<ClipRecord.Item>

    suspend fun filterClips(clips: List<ClipRecord.Item>): List<ClipRecord.Item>

}
