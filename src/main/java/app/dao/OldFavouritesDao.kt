/*
 * Abstract DAO for the "old_favourites" BaseDao with no extra members.
 */
package app.dao

import app.db.BaseDao
import app.entity.OldFavouriteEntity

abstract class OldFavouritesDao : BaseDao<OldFavouriteEntity>("old_favourites")
