/*
 * Abstract DAO for the "layout_collection" BaseDao. It declares list reads and Flow-based reads of
 * layouts, lookups by id, and a rename.
 */
package app.dao

import app.db.BaseDao
import app.entity.LayoutCollectionEntity
import app.model.LayoutItem
import kotlinx.coroutines.flow.Flow

abstract class LayoutCollectionDao : BaseDao<LayoutCollectionEntity>("layout_collection") {
    abstract suspend fun getLayouts(): List<LayoutItem>

    abstract fun getAllLayouts(): ArrayList<LayoutCollectionEntity>

    /**
     * Its return type is non-null, unlike getLayoutItem, which returns null when nothing matches.
     */
    abstract suspend fun getLayoutById(id: Long): LayoutCollectionEntity

    abstract fun getLayoutName(id: Long): String

    abstract fun getLayoutItem(id: Long): LayoutItem?

    abstract fun observeLayouts(): Flow<List<LayoutItem>>

    abstract fun observeLayoutIds(): Flow<List<Long>>

    abstract fun updateLayoutName(id: Long, name: String)
}
