/*
 * Declares suspend write operations for covers, layouts, favourites and old favourites, along with
 * a lookup of one cover by id.
 */
package app.dao

import app.record.CoverData
import app.record.FavouriteData
import app.record.LayoutData
import app.record.OldFavouriteData

interface CoverWriteDao {
    suspend fun insertCovers(covers: List<CoverData>)

    suspend fun insertLayouts(layouts: List<LayoutData>)

    suspend fun insertFavourites(favourites: List<FavouriteData>)

    suspend fun deleteCovers()

    /**
     * The nullable result lets callers handle an id with no matching cover.
     */
    suspend fun getById(id: Long): CoverData?

    suspend fun insertOldFavourites(favourites: List<OldFavouriteData>)

    suspend fun deleteFavourites()

    suspend fun deleteAllCovers()
}
