/*
 * Supplies the concrete ReviveDatabase: an anonymous callback holds the whole schema as SQL text,
 * and a set of getters hands out lazily built DAO objects. The method f wraps that callback,
 * together with config and two string literals, in a v_2. It packs the v_2 into a j5.c_2.b_2 with
 * the context and name taken from config and returns whatever config.a.a builds from it. Inside
 * the callback, a writes 13 tables, 2 views, one unique index and the room_master_table row, and b
 * drops the same tables and views. The method g rebuilds the expected shape of every table and
 * view and compares it with what h5.d_2.a and h5.e_2.a read from the database, stopping at the
 * first mismatch. The method e lists the same 13 tables and maps each view to the tables it joins,
 * while i lists the 11 DAO interfaces the getters return.
 */
package revive.app.db;

import android.content.Context;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import carousel.ProcessedImageDao;
import carousel.ProcessedImageDaoImpl;
import carousel.RecentlyUsedPhotoDao;

import app.data.RecentlyUsedPhotoDaoImpl;

import clips.SavedClipDao;

import app.dao.SavedClipDaoImpl;

import f5.i_2;
import f5.n_2;
import f5.r_2;
import f5.v_2;

import app.dao.CoverDao;
import app.dao.CoverDaoImpl;
import app.dao.CoverWriteDao;
import app.dao.CrossRefDaoImpl;
import app.dao.LayoutCollectionDao;
import app.dao.LayoutCollectionDaoImpl;
import app.dao.MotionActorDao;
import app.data.MotionActorDaoImpl;
import app.dao.MotionActorQueries;
import app.dao.MotionDao;
import app.dao.MotionDaoImpl;
import app.dao.NewMotionInfoDaoImpl;
import app.dao.OldFavouriteDaoImpl;
import app.dao.OldFavouritesDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import search.RecentSearchDao;
import search.RecentSearchDaoImpl;

/**
 * Overrides members of ReviveDatabase; each DAO getter builds its implementation by passing this
 * instance to the implementation's constructor, so every DAO it returns is tied to this object.
 */
public final class ReviveDatabase_Impl extends ReviveDatabase {
   /**
    * Each of these eleven fields stays null until its getter's first call stores a new
    * implementation in it; volatile lets a thread that skips the lock in the getter see the
    * reference another thread wrote inside the lock.
    */
   public volatile LayoutCollectionDaoImpl _layoutCollectionDao;
   public volatile MotionDaoImpl _motionDao;
   public volatile MotionActorDaoImpl _motionActorDao;
   public volatile CoverDaoImpl _coverDao;
   public volatile SavedClipDaoImpl _savedClipDao;
   public volatile RecentSearchDaoImpl _recentSearchDao;
   public volatile ProcessedImageDaoImpl _processedImageDao;
   /**
    * Filled by getNewMotionInfoDao, which hands it out typed as MotionActorQueries rather than as
    * its own class.
    */
   public volatile NewMotionInfoDaoImpl _newMotionInfoDao;
   public volatile RecentlyUsedPhotoDaoImpl _recentlyUsedPhotoDao;
   /**
    * Filled by getCrossRefDao, which hands it out typed as CoverWriteDao.
    */
   public volatile CrossRefDaoImpl _crossRefDao;
   public volatile OldFavouriteDaoImpl _oldFavouriteDao;

    /**
     * Builds the callback that holds schema creation, drop and check code, then returns the object
     * config.a.a makes from a j5.c_2.b_2; the null-context check comes only after the callback is
     * built, so a bad config still constructs it before failing.
     */
    @Override
    public final j5.c_2 f(i_2 config) {
        // The anonymous subclass of v_2.a_2 is passed with config and two string literals at its
        // end; the first literal is the same text that a writes as identity_hash into
        // room_master_table, so editing one without the other leaves the two different.
        final v_2 _openCallback = new v_2(config, new v_2.a_2(15) {
            // Passes statements to p one at a time: the 13 tables first, then the unique index
            // after its table, then the two views after the tables they select from, and last the
            // room_master_table row. Every CREATE TABLE uses IF NOT EXISTS, so a table already
            // present is left as it is.
            @Override
            public final void a(k5.a_2 _db) {
                // layout_collection is keyed on the integer id; cursor is its only nullable
                // column, which g mirrors by passing false for it.
                _db.p("CREATE TABLE IF NOT EXISTS `layout_collection` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `audience` INTEGER NOT NULL, `with_see_all` INTEGER NOT NULL, `sort_index` INTEGER NOT NULL, `cursor` TEXT, PRIMARY KEY(`id`))");
                // motion is keyed on the text video_id, not on the integer id, so two rows may
                // share id but never video_id; viewed_at is its only nullable column.
                _db.p("CREATE TABLE IF NOT EXISTS `motion` (`video_id` TEXT NOT NULL, `id` INTEGER NOT NULL, `preview_url` TEXT NOT NULL, `video_url` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `created_date` INTEGER NOT NULL, `published_at` INTEGER NOT NULL, `is_favourite` INTEGER NOT NULL, `is_recently_viewed` INTEGER NOT NULL, `viewed_at` INTEGER, PRIMARY KEY(`video_id`))");
                // motion_actor holds only a text id key and a preview_url; actors attach to
                // motions through motion_actor_cross_ref, not through a column here.
                _db.p("CREATE TABLE IF NOT EXISTS `motion_actor` (`id` TEXT NOT NULL, `preview_url` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // cover is keyed on the integer id and subtitle is its only nullable column;
                // covers join collections through cover_collection_cross_ref.
                _db.p("CREATE TABLE IF NOT EXISTS `cover` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT, `preview_url` TEXT NOT NULL, `audience` INTEGER NOT NULL, `created_date` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // saved_clip is the only table whose key is INTEGER PRIMARY KEY AUTOINCREMENT
                // without NOT NULL, so in SQLite the id is assigned when a row is inserted with it
                // null; collection_id, motion_id and motion_video_id may all be null.
                _db.p("CREATE TABLE IF NOT EXISTS `saved_clip` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `video_url` TEXT NOT NULL, `height` INTEGER NOT NULL, `width` INTEGER NOT NULL, `collection_id` INTEGER, `motion_id` INTEGER, `created_at` INTEGER NOT NULL, `motion_video_id` TEXT)");
                // Keyed on the query text, so a second row for the same query conflicts with the
                // first instead of adding a duplicate.
                _db.p("CREATE TABLE IF NOT EXISTS `recent_searches` (`query` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`query`))");
                _db.p("CREATE TABLE IF NOT EXISTS `processed_image` (`path_url` TEXT NOT NULL, `has_face` INTEGER NOT NULL, `sort_index` INTEGER NOT NULL, PRIMARY KEY(`path_url`))");
                // This unique index covers path_url, which is already the table's primary key; g
                // expects exactly this index on processed_image.
                _db.p("CREATE UNIQUE INDEX IF NOT EXISTS `index_processed_image_path_url` ON `processed_image` (`path_url`)");
                // One row per motion_id, holding is_seen and published_at for that motion.
                _db.p("CREATE TABLE IF NOT EXISTS `new_motions_info` (`motion_id` INTEGER NOT NULL, `is_seen` INTEGER NOT NULL, `published_at` INTEGER NOT NULL, PRIMARY KEY(`motion_id`))");
                // The key is original_uri, the last column, while file_path is an ordinary NOT
                // NULL column; two rows may share a file_path under different URIs.
                _db.p("CREATE TABLE IF NOT EXISTS `recently_used_photos` (`file_path` TEXT NOT NULL, `used_at` INTEGER NOT NULL, `photo_source` TEXT, `original_uri` TEXT NOT NULL, PRIMARY KEY(`original_uri`))");
                // The two-column key lets one motion belong to many collections but only once per
                // collection, and sort_index, is_pro, animate_count and effect are stored on that
                // link row.
                _db.p("CREATE TABLE IF NOT EXISTS `motion_collection_cross_ref` (`motion_video_id` TEXT NOT NULL, `collection_id` INTEGER NOT NULL, `sort_index` INTEGER NOT NULL, `is_pro` INTEGER NOT NULL, `animate_count` INTEGER NOT NULL, `effect` INTEGER NOT NULL, PRIMARY KEY(`motion_video_id`, `collection_id`))");
                // The two-column key allows many actors per motion and many motions per actor,
                // each pair once.
                _db.p("CREATE TABLE IF NOT EXISTS `motion_actor_cross_ref` (`actor_id` TEXT NOT NULL, `motion_video_id` TEXT NOT NULL, PRIMARY KEY(`actor_id`, `motion_video_id`))");
                // One row per cover and collection pair, carrying that pair's sort_index, which
                // cover_view exposes.
                _db.p("CREATE TABLE IF NOT EXISTS `cover_collection_cross_ref` (`cover_id` INTEGER NOT NULL, `collection_id` INTEGER NOT NULL, `sort_index` INTEGER NOT NULL, PRIMARY KEY(`cover_id`, `collection_id`))");
                // Composite key of id and collection_id, so the same id may be stored once for
                // each collection.
                _db.p("CREATE TABLE IF NOT EXISTS `old_favourites` (`id` INTEGER NOT NULL, `collection_id` INTEGER NOT NULL, PRIMARY KEY(`id`, `collection_id`))");
                // The inner join gives one row per motion and cross-ref pair: a motion linked to
                // three collections appears three times, and a motion with no cross-ref row does
                // not appear at all. Selecting cross_ref.* also pulls in motion_video_id, which
                // repeats video_id.
                _db.p("CREATE VIEW `motion_view` AS select motion.*, cross_ref.* from motion inner join motion_collection_cross_ref as cross_ref on motion.video_id == cross_ref.motion_video_id");
                // Unlike motion_view, only collection_id and sort_index are taken from the
                // cross-ref, so each row is a full cover plus its place in one collection; the
                // same inner-join counting applies.
                _db.p("CREATE VIEW `cover_view` AS select cover.*, cross_ref.collection_id as collection_id, cross_ref.sort_index as sort_index from cover inner join cover_collection_cross_ref as cross_ref on cover.id == cross_ref.cover_id");
                // The row with id 42 is written with INSERT OR REPLACE, so running a again
                // overwrites that row instead of adding another.
                _db.p("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.p("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9fda9c3db60246ab1362efd8c1880584')");
            }

            // Drops the 13 tables and 2 views that a creates, with IF EXISTS so a missing one is
            // skipped; room_master_table is not in this list. Afterwards it walks the list g
            // without invoking anything on its entries.
            @Override
            public final void b(k5.a_2 _db) {
                _db.p("DROP TABLE IF EXISTS `layout_collection`");
                _db.p("DROP TABLE IF EXISTS `motion`");
                _db.p("DROP TABLE IF EXISTS `motion_actor`");
                _db.p("DROP TABLE IF EXISTS `cover`");
                _db.p("DROP TABLE IF EXISTS `saved_clip`");
                _db.p("DROP TABLE IF EXISTS `recent_searches`");
                _db.p("DROP TABLE IF EXISTS `processed_image`");
                _db.p("DROP TABLE IF EXISTS `new_motions_info`");
                _db.p("DROP TABLE IF EXISTS `recently_used_photos`");
                _db.p("DROP TABLE IF EXISTS `motion_collection_cross_ref`");
                _db.p("DROP TABLE IF EXISTS `motion_actor_cross_ref`");
                _db.p("DROP TABLE IF EXISTS `cover_collection_cross_ref`");
                _db.p("DROP TABLE IF EXISTS `old_favourites`");
                _db.p("DROP VIEW IF EXISTS `motion_view`");
                _db.p("DROP VIEW IF EXISTS `cover_view`");
                // When g is null nothing further happens, and with an empty list the loop body
                // never runs.
                final List<r_2.b_2> _callbacks = ReviveDatabase_Impl.this.g;
                if (_callbacks != null) {
                    // callbacks do nothing here; each one is only required to be non-null
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        ReviveDatabase_Impl.this.g.get(_i).getClass();
                    }
                }
            }

            // Does no database work; its only effect is the same walk over g as in b.
            @Override
            public final void c() {
                final List<r_2.b_2> _callbacks = ReviveDatabase_Impl.this.g;
                if (_callbacks != null) {
                    // callbacks do nothing here; each one is only required to be non-null
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        ReviveDatabase_Impl.this.g.get(_i).getClass();
                    }
                }
            }

            // Order matters here: field a is set to _db first, then l(_db) runs, then each entry
            // of g gets _db through its a method in list order, so l and every callback run after
            // field a already holds this handle.
            @Override
            public final void d(k5.a_2 _db) {
                ReviveDatabase_Impl.this.a = _db;
                ReviveDatabase_Impl.this.l(_db);
                final List<r_2.b_2> _callbacks = ReviveDatabase_Impl.this.g;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        ReviveDatabase_Impl.this.g.get(_i).a(_db);
                    }
                }
            }

            // Its only step is handing _db to h5.c_2.a.
            @Override
            public final void f(k5.a_2 _db) {
                h5.c_2.a(_db);
            }

            // Checks the database table by table in the order a creates them, then the two views.
            // The first mismatch returns v_2.b_2(false, message), where the message names the
            // table and an entity class and prints the expected shape and the one read from _db.
            // Only when all 13 tables and both views match does it return v_2.b_2(true, null), and
            // nothing after a failed check is read.
            @Override
            public final v_2.b_2 g(k5.a_2 _db) {
                // The first argument of each column entry matches the column's place in PRIMARY
                // KEY, 0 for columns outside it, and the fifth is true exactly where the CREATE
                // statement says NOT NULL; here id gets 1 and cursor gets false. The initial
                // capacity of 6 equals the column count and is only a sizing hint.
                final HashMap<String, h5.d_2.a_2> _columnsLayoutCollection = new HashMap<String, h5.d_2.a_2>(6);
                _columnsLayoutCollection.put("id", new h5.d_2.a_2(1, "id", "INTEGER", null, true, 1));
                _columnsLayoutCollection.put("title", new h5.d_2.a_2(0, "title", "TEXT", null, true, 1));
                _columnsLayoutCollection.put("audience", new h5.d_2.a_2(0, "audience", "INTEGER", null, true, 1));
                _columnsLayoutCollection.put("with_see_all", new h5.d_2.a_2(0, "with_see_all", "INTEGER", null, true, 1));
                _columnsLayoutCollection.put("sort_index", new h5.d_2.a_2(0, "sort_index", "INTEGER", null, true, 1));
                _columnsLayoutCollection.put("cursor", new h5.d_2.a_2(0, "cursor", "TEXT", null, false, 1));
                // No table here has foreign keys, so every foreign-key set is empty; the index set
                // is empty for every table except processed_image.
                final HashSet _foreignKeysLayoutCollection = new HashSet(0);
                final HashSet<h5.d_2.d_3> _indicesLayoutCollection = new HashSet<h5.d_2.d_3>(0);
                final h5.d_2 _infoLayoutCollection = new h5.d_2("layout_collection", _columnsLayoutCollection, _foreignKeysLayoutCollection, _indicesLayoutCollection);
                // h5.d_2.a reads the current shape of layout_collection from _db, and the
                // description built above is compared with it by equals.
                final h5.d_2 _existingLayoutCollection = h5.d_2.a(_db, "layout_collection");
                if (! _infoLayoutCollection.equals(_existingLayoutCollection)) {
                    return new v_2.b_2(false, "layout_collection(revive.app.feature.home.data.model.local.LayoutCollectionEntity).\n"
                            + " Expected:\n" + _infoLayoutCollection + "\n"
                            + " Found:\n" + _existingLayoutCollection);
                }
                // video_id gets 1 because it is the key, while id gets 0 even though it is NOT
                // NULL; viewed_at alone is false in the fifth argument.
                final HashMap<String, h5.d_2.a_2> _columnsMotion = new HashMap<String, h5.d_2.a_2>(11);
                _columnsMotion.put("video_id", new h5.d_2.a_2(1, "video_id", "TEXT", null, true, 1));
                _columnsMotion.put("id", new h5.d_2.a_2(0, "id", "INTEGER", null, true, 1));
                _columnsMotion.put("preview_url", new h5.d_2.a_2(0, "preview_url", "TEXT", null, true, 1));
                _columnsMotion.put("video_url", new h5.d_2.a_2(0, "video_url", "TEXT", null, true, 1));
                _columnsMotion.put("title", new h5.d_2.a_2(0, "title", "TEXT", null, true, 1));
                _columnsMotion.put("subtitle", new h5.d_2.a_2(0, "subtitle", "TEXT", null, true, 1));
                _columnsMotion.put("created_date", new h5.d_2.a_2(0, "created_date", "INTEGER", null, true, 1));
                _columnsMotion.put("published_at", new h5.d_2.a_2(0, "published_at", "INTEGER", null, true, 1));
                _columnsMotion.put("is_favourite", new h5.d_2.a_2(0, "is_favourite", "INTEGER", null, true, 1));
                _columnsMotion.put("is_recently_viewed", new h5.d_2.a_2(0, "is_recently_viewed", "INTEGER", null, true, 1));
                _columnsMotion.put("viewed_at", new h5.d_2.a_2(0, "viewed_at", "INTEGER", null, false, 1));
                final HashSet _foreignKeysMotion = new HashSet(0);
                final HashSet<h5.d_2.d_3> _indicesMotion = new HashSet<h5.d_2.d_3>(0);
                final h5.d_2 _infoMotion = new h5.d_2("motion", _columnsMotion, _foreignKeysMotion, _indicesMotion);
                final h5.d_2 _existingMotion = h5.d_2.a(_db, "motion");
                if (! _infoMotion.equals(_existingMotion)) {
                    return new v_2.b_2(false, "motion(revive.app.feature.home.data.model.local.MotionEntity).\n"
                            + " Expected:\n" + _infoMotion + "\n"
                            + " Found:\n" + _existingMotion);
                }
                final HashMap<String, h5.d_2.a_2> _columnsMotionActor = new HashMap<String, h5.d_2.a_2>(2);
                _columnsMotionActor.put("id", new h5.d_2.a_2(1, "id", "TEXT", null, true, 1));
                _columnsMotionActor.put("preview_url", new h5.d_2.a_2(0, "preview_url", "TEXT", null, true, 1));
                final HashSet _foreignKeysMotionActor = new HashSet(0);
                final HashSet<h5.d_2.d_3> _indicesMotionActor = new HashSet<h5.d_2.d_3>(0);
                final h5.d_2 _infoMotionActor = new h5.d_2("motion_actor", _columnsMotionActor, _foreignKeysMotionActor, _indicesMotionActor);
                final h5.d_2 _existingMotionActor = h5.d_2.a(_db, "motion_actor");
                if (! _infoMotionActor.equals(_existingMotionActor)) {
                    return new v_2.b_2(false, "motion_actor(revive.app.feature.home.data.model.local.ActorEntity).\n"
                            + " Expected:\n" + _infoMotionActor + "\n"
                            + " Found:\n" + _existingMotionActor);
                }
                final HashMap<String, h5.d_2.a_2> _columnsCover = new HashMap<String, h5.d_2.a_2>(6);
                _columnsCover.put("id", new h5.d_2.a_2(1, "id", "INTEGER", null, true, 1));
                _columnsCover.put("title", new h5.d_2.a_2(0, "title", "TEXT", null, true, 1));
                _columnsCover.put("subtitle", new h5.d_2.a_2(0, "subtitle", "TEXT", null, false, 1));
                _columnsCover.put("preview_url", new h5.d_2.a_2(0, "preview_url", "TEXT", null, true, 1));
                _columnsCover.put("audience", new h5.d_2.a_2(0, "audience", "INTEGER", null, true, 1));
                _columnsCover.put("created_date", new h5.d_2.a_2(0, "created_date", "INTEGER", null, true, 1));
                final HashSet _foreignKeysCover = new HashSet(0);
                final HashSet<h5.d_2.d_3> _indicesCover = new HashSet<h5.d_2.d_3>(0);
                final h5.d_2 _infoCover = new h5.d_2("cover", _columnsCover, _foreignKeysCover, _indicesCover);
                final h5.d_2 _existingCover = h5.d_2.a(_db, "cover");
                if (! _infoCover.equals(_existingCover)) {
                    return new v_2.b_2(false, "cover(revive.app.feature.home.data.model.local.CoverEntity).\n"
                            + " Expected:\n" + _infoCover + "\n"
                            + " Found:\n" + _existingCover);
                }
                final HashMap<String, h5.d_2.a_2> _columnsSavedClip = new HashMap<String, h5.d_2.a_2>(8);
                // id is the key, so it gets 1, but its CREATE statement lacks NOT NULL, so its
                // fifth argument is false; no other key column in this method is checked that way.
                _columnsSavedClip.put("id", new h5.d_2.a_2(1, "id", "INTEGER", null, false, 1));
                _columnsSavedClip.put("video_url", new h5.d_2.a_2(0, "video_url", "TEXT", null, true, 1));
                _columnsSavedClip.put("height", new h5.d_2.a_2(0, "height", "INTEGER", null, true, 1));
                _columnsSavedClip.put("width", new h5.d_2.a_2(0, "width", "INTEGER", null, true, 1));
                _columnsSavedClip.put("collection_id", new h5.d_2.a_2(0, "collection_id", "INTEGER", null, false, 1));
                _columnsSavedClip.put("motion_id", new h5.d_2.a_2(0, "motion_id", "INTEGER", null, false, 1));
                _columnsSavedClip.put("created_at", new h5.d_2.a_2(0, "created_at", "INTEGER", null, true, 1));
                _columnsSavedClip.put("motion_video_id", new h5.d_2.a_2(0, "motion_video_id", "TEXT", null, false, 1));
                final HashSet _foreignKeysSavedClip = new HashSet(0);
                final HashSet<h5.d_2.d_3> _indicesSavedClip = new HashSet<h5.d_2.d_3>(0);
                final h5.d_2 _infoSavedClip = new h5.d_2("saved_clip", _columnsSavedClip, _foreignKeysSavedClip, _indicesSavedClip);
                final h5.d_2 _existingSavedClip = h5.d_2.a(_db, "saved_clip");
                if (! _infoSavedClip.equals(_existingSavedClip)) {
                    return new v_2.b_2(false, "saved_clip(revive.app.feature.profile.clips.data.model.SavedClipEntity).\n"
                            + " Expected:\n" + _infoSavedClip + "\n"
                            + " Found:\n" + _existingSavedClip);
                }
                final HashMap<String, h5.d_2.a_2> _columnsRecentSearches = new HashMap<String, h5.d_2.a_2>(2);
                _columnsRecentSearches.put("query", new h5.d_2.a_2(1, "query", "TEXT", null, true, 1));
                _columnsRecentSearches.put("timestamp", new h5.d_2.a_2(0, "timestamp", "INTEGER", null, true, 1));
                final HashSet _foreignKeysRecentSearches = new HashSet(0);
                final HashSet<h5.d_2.d_3> _indicesRecentSearches = new HashSet<h5.d_2.d_3>(0);
                final h5.d_2 _infoRecentSearches = new h5.d_2("recent_searches", _columnsRecentSearches, _foreignKeysRecentSearches, _indicesRecentSearches);
                final h5.d_2 _existingRecentSearches = h5.d_2.a(_db, "recent_searches");
                if (! _infoRecentSearches.equals(_existingRecentSearches)) {
                    return new v_2.b_2(false, "recent_searches(revive.app.feature.search.data.local.model.RecentSearchEntity).\n"
                            + " Expected:\n" + _infoRecentSearches + "\n"
                            + " Found:\n" + _existingRecentSearches);
                }
                final HashMap<String, h5.d_2.a_2> _columnsProcessedImage = new HashMap<String, h5.d_2.a_2>(3);
                _columnsProcessedImage.put("path_url", new h5.d_2.a_2(1, "path_url", "TEXT", null, true, 1));
                _columnsProcessedImage.put("has_face", new h5.d_2.a_2(0, "has_face", "INTEGER", null, true, 1));
                _columnsProcessedImage.put("sort_index", new h5.d_2.a_2(0, "sort_index", "INTEGER", null, true, 1));
                final HashSet _foreignKeysProcessedImage = new HashSet(0);
                final HashSet<h5.d_2.d_3> _indicesProcessedImage = new HashSet<h5.d_2.d_3>(1);
                // Describes the one unique index written by a: its name, true for UNIQUE, a column
                // list holding path_url and the order ASC.
                _indicesProcessedImage.add(new h5.d_2.d_3("index_processed_image_path_url", true, Arrays.asList("path_url"), Arrays.asList("ASC")));
                final h5.d_2 _infoProcessedImage = new h5.d_2("processed_image", _columnsProcessedImage, _foreignKeysProcessedImage, _indicesProcessedImage);
                final h5.d_2 _existingProcessedImage = h5.d_2.a(_db, "processed_image");
                if (! _infoProcessedImage.equals(_existingProcessedImage)) {
                    return new v_2.b_2(false, "processed_image(revive.app.feature.carousel.data.model.detector.ProcessedImage).\n"
                            + " Expected:\n" + _infoProcessedImage + "\n"
                            + " Found:\n" + _existingProcessedImage);
                }
                final HashMap<String, h5.d_2.a_2> _columnsNewMotionsInfo = new HashMap<String, h5.d_2.a_2>(3);
                _columnsNewMotionsInfo.put("motion_id", new h5.d_2.a_2(1, "motion_id", "INTEGER", null, true, 1));
                _columnsNewMotionsInfo.put("is_seen", new h5.d_2.a_2(0, "is_seen", "INTEGER", null, true, 1));
                _columnsNewMotionsInfo.put("published_at", new h5.d_2.a_2(0, "published_at", "INTEGER", null, true, 1));
                final HashSet _foreignKeysNewMotionsInfo = new HashSet(0);
                final HashSet<h5.d_2.d_3> _indicesNewMotionsInfo = new HashSet<h5.d_2.d_3>(0);
                final h5.d_2 _infoNewMotionsInfo = new h5.d_2("new_motions_info", _columnsNewMotionsInfo, _foreignKeysNewMotionsInfo, _indicesNewMotionsInfo);
                final h5.d_2 _existingNewMotionsInfo = h5.d_2.a(_db, "new_motions_info");
                if (! _infoNewMotionsInfo.equals(_existingNewMotionsInfo)) {
                    return new v_2.b_2(false, "new_motions_info(revive.app.feature.home.data.model.local.NewMotionInfoEntity).\n"
                            + " Expected:\n" + _infoNewMotionsInfo + "\n"
                            + " Found:\n" + _existingNewMotionsInfo);
                }
                final HashMap<String, h5.d_2.a_2> _columnsRecentlyUsedPhotos = new HashMap<String, h5.d_2.a_2>(4);
                // original_uri is the key and gets 1 although it is the fourth column; file_path,
                // first in the table, gets 0.
                _columnsRecentlyUsedPhotos.put("file_path", new h5.d_2.a_2(0, "file_path", "TEXT", null, true, 1));
                _columnsRecentlyUsedPhotos.put("used_at", new h5.d_2.a_2(0, "used_at", "INTEGER", null, true, 1));
                _columnsRecentlyUsedPhotos.put("photo_source", new h5.d_2.a_2(0, "photo_source", "TEXT", null, false, 1));
                _columnsRecentlyUsedPhotos.put("original_uri", new h5.d_2.a_2(1, "original_uri", "TEXT", null, true, 1));
                final HashSet _foreignKeysRecentlyUsedPhotos = new HashSet(0);
                final HashSet<h5.d_2.d_3> _indicesRecentlyUsedPhotos = new HashSet<h5.d_2.d_3>(0);
                final h5.d_2 _infoRecentlyUsedPhotos = new h5.d_2("recently_used_photos", _columnsRecentlyUsedPhotos, _foreignKeysRecentlyUsedPhotos, _indicesRecentlyUsedPhotos);
                final h5.d_2 _existingRecentlyUsedPhotos = h5.d_2.a(_db, "recently_used_photos");
                if (! _infoRecentlyUsedPhotos.equals(_existingRecentlyUsedPhotos)) {
                    return new v_2.b_2(false, "recently_used_photos(revive.app.feature.carousel.data.model.media.RecentlyUsedPhotoEntity).\n"
                            + " Expected:\n" + _infoRecentlyUsedPhotos + "\n"
                            + " Found:\n" + _existingRecentlyUsedPhotos);
                }
                final HashMap<String, h5.d_2.a_2> _columnsMotionCollectionCrossRef = new HashMap<String, h5.d_2.a_2>(6);
                // The two key columns are numbered 1 and 2 following the order in PRIMARY
                // KEY(motion_video_id, collection_id); the other four columns get 0.
                _columnsMotionCollectionCrossRef.put("motion_video_id", new h5.d_2.a_2(1, "motion_video_id", "TEXT", null, true, 1));
                _columnsMotionCollectionCrossRef.put("collection_id", new h5.d_2.a_2(2, "collection_id", "INTEGER", null, true, 1));
                _columnsMotionCollectionCrossRef.put("sort_index", new h5.d_2.a_2(0, "sort_index", "INTEGER", null, true, 1));
                _columnsMotionCollectionCrossRef.put("is_pro", new h5.d_2.a_2(0, "is_pro", "INTEGER", null, true, 1));
                _columnsMotionCollectionCrossRef.put("animate_count", new h5.d_2.a_2(0, "animate_count", "INTEGER", null, true, 1));
                _columnsMotionCollectionCrossRef.put("effect", new h5.d_2.a_2(0, "effect", "INTEGER", null, true, 1));
                final HashSet _foreignKeysMotionCollectionCrossRef = new HashSet(0);
                final HashSet<h5.d_2.d_3> _indicesMotionCollectionCrossRef = new HashSet<h5.d_2.d_3>(0);
                final h5.d_2 _infoMotionCollectionCrossRef = new h5.d_2("motion_collection_cross_ref", _columnsMotionCollectionCrossRef, _foreignKeysMotionCollectionCrossRef, _indicesMotionCollectionCrossRef);
                final h5.d_2 _existingMotionCollectionCrossRef = h5.d_2.a(_db, "motion_collection_cross_ref");
                if (! _infoMotionCollectionCrossRef.equals(_existingMotionCollectionCrossRef)) {
                    return new v_2.b_2(false, "motion_collection_cross_ref(revive.app.feature.home.data.model.local.crossref.MotionCollectionCrossRef).\n"
                            + " Expected:\n" + _infoMotionCollectionCrossRef + "\n"
                            + " Found:\n" + _existingMotionCollectionCrossRef);
                }
                final HashMap<String, h5.d_2.a_2> _columnsMotionActorCrossRef = new HashMap<String, h5.d_2.a_2>(2);
                _columnsMotionActorCrossRef.put("actor_id", new h5.d_2.a_2(1, "actor_id", "TEXT", null, true, 1));
                _columnsMotionActorCrossRef.put("motion_video_id", new h5.d_2.a_2(2, "motion_video_id", "TEXT", null, true, 1));
                final HashSet _foreignKeysMotionActorCrossRef = new HashSet(0);
                final HashSet<h5.d_2.d_3> _indicesMotionActorCrossRef = new HashSet<h5.d_2.d_3>(0);
                final h5.d_2 _infoMotionActorCrossRef = new h5.d_2("motion_actor_cross_ref", _columnsMotionActorCrossRef, _foreignKeysMotionActorCrossRef, _indicesMotionActorCrossRef);
                final h5.d_2 _existingMotionActorCrossRef = h5.d_2.a(_db, "motion_actor_cross_ref");
                if (! _infoMotionActorCrossRef.equals(_existingMotionActorCrossRef)) {
                    return new v_2.b_2(false, "motion_actor_cross_ref(revive.app.feature.home.data.model.local.crossref.MotionActorCrossRef).\n"
                            + " Expected:\n" + _infoMotionActorCrossRef + "\n"
                            + " Found:\n" + _existingMotionActorCrossRef);
                }
                final HashMap<String, h5.d_2.a_2> _columnsCoverCollectionCrossRef = new HashMap<String, h5.d_2.a_2>(3);
                _columnsCoverCollectionCrossRef.put("cover_id", new h5.d_2.a_2(1, "cover_id", "INTEGER", null, true, 1));
                _columnsCoverCollectionCrossRef.put("collection_id", new h5.d_2.a_2(2, "collection_id", "INTEGER", null, true, 1));
                _columnsCoverCollectionCrossRef.put("sort_index", new h5.d_2.a_2(0, "sort_index", "INTEGER", null, true, 1));
                final HashSet _foreignKeysCoverCollectionCrossRef = new HashSet(0);
                final HashSet<h5.d_2.d_3> _indicesCoverCollectionCrossRef = new HashSet<h5.d_2.d_3>(0);
                final h5.d_2 _infoCoverCollectionCrossRef = new h5.d_2("cover_collection_cross_ref", _columnsCoverCollectionCrossRef, _foreignKeysCoverCollectionCrossRef, _indicesCoverCollectionCrossRef);
                final h5.d_2 _existingCoverCollectionCrossRef = h5.d_2.a(_db, "cover_collection_cross_ref");
                if (! _infoCoverCollectionCrossRef.equals(_existingCoverCollectionCrossRef)) {
                    return new v_2.b_2(false, "cover_collection_cross_ref(revive.app.feature.home.data.model.local.crossref.CoverCollectionCrossRef).\n"
                            + " Expected:\n" + _infoCoverCollectionCrossRef + "\n"
                            + " Found:\n" + _existingCoverCollectionCrossRef);
                }
                final HashMap<String, h5.d_2.a_2> _columnsOldFavourites = new HashMap<String, h5.d_2.a_2>(2);
                // Last table checked; both columns form its key, numbered 1 and 2 in PRIMARY KEY
                // order.
                _columnsOldFavourites.put("id", new h5.d_2.a_2(1, "id", "INTEGER", null, true, 1));
                _columnsOldFavourites.put("collection_id", new h5.d_2.a_2(2, "collection_id", "INTEGER", null, true, 1));
                final HashSet _foreignKeysOldFavourites = new HashSet(0);
                final HashSet<h5.d_2.d_3> _indicesOldFavourites = new HashSet<h5.d_2.d_3>(0);
                final h5.d_2 _infoOldFavourites = new h5.d_2("old_favourites", _columnsOldFavourites, _foreignKeysOldFavourites, _indicesOldFavourites);
                final h5.d_2 _existingOldFavourites = h5.d_2.a(_db, "old_favourites");
                if (! _infoOldFavourites.equals(_existingOldFavourites)) {
                    return new v_2.b_2(false, "old_favourites(revive.app.feature.home.data.model.local.OldFavouriteInfo).\n"
                            + " Expected:\n" + _infoOldFavourites + "\n"
                            + " Found:\n" + _existingOldFavourites);
                }
                // Each view is described by its name and its full CREATE VIEW text, the same text
                // a passes to p; changing the view in a without changing this string leaves the
                // two texts different.
                final h5.e_2 _infoMotionView = new h5.e_2("motion_view", "CREATE VIEW `motion_view` AS select motion.*, cross_ref.* from motion inner join motion_collection_cross_ref as cross_ref on motion.video_id == cross_ref.motion_video_id");
                final h5.e_2 _existingMotionView = h5.e_2.a(_db, "motion_view");
                if (! _infoMotionView.equals(_existingMotionView)) {
                    return new v_2.b_2(false, "motion_view(revive.app.feature.home.data.model.local.view.MotionView).\n"
                            + " Expected:\n" + _infoMotionView + "\n"
                            + " Found:\n" + _existingMotionView);
                }
                final h5.e_2 _infoCoverView = new h5.e_2("cover_view", "CREATE VIEW `cover_view` AS select cover.*, cross_ref.collection_id as collection_id, cross_ref.sort_index as sort_index from cover inner join cover_collection_cross_ref as cross_ref on cover.id == cross_ref.cover_id");
                final h5.e_2 _existingCoverView = h5.e_2.a(_db, "cover_view");
                if (! _infoCoverView.equals(_existingCoverView)) {
                    return new v_2.b_2(false, "cover_view(revive.app.feature.home.data.model.local.view.CoverView).\n"
                            + " Expected:\n" + _infoCoverView + "\n"
                            + " Found:\n" + _existingCoverView);
                }
                // Reached only after every table and view check above has matched.
                return new v_2.b_2(true, null);
            }

            // e has an empty body, so this hook of the callback does nothing.
            @Override
            public final void e() {
            }
        }, "9fda9c3db60246ab1362efd8c1880584", "b8b50e5a7f1d8b23ebe0f20f8425d846");
        // The context and name come from fields b and c of config; only the context is checked, so
        // a null name passes straight through to j5.c_2.b_2.
        final Context _context = config.b;
        final String _name = config.c;
        // A null context throws IllegalArgumentException before any j5.c_2.b_2 is built.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final j5.c_2.b_2 _sqliteConfig = new j5.c_2.b_2(_context, _name, _openCallback, false);
        // The object returned is whatever config.a.a makes from this configuration; f does nothing
        // further with it.
        final j5.c_2 _helper = config.a.a(_sqliteConfig);
        return _helper;
    }

    /**
     * Builds an n_2 from this database, an empty shadow-table map, a map from each view to the
     * tables it joins, and the names of all 13 tables in the order a creates them; views are
     * absent from the name list and appear only as keys of the view map.
     */
    @Override
    public final n_2 e() {
        final HashMap<String, Set<String>> _shadowTablesMap = new HashMap<String, Set<String>>(0);
        // motion_view maps to motion and motion_collection_cross_ref, and cover_view to cover and
        // cover_collection_cross_ref, the same tables each view's inner join reads in a.
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(2);
        final HashSet<String> _internalObservedTableNames = new HashSet<String>(2);
        _internalObservedTableNames.add("motion");
        _internalObservedTableNames.add("motion_collection_cross_ref");
        _viewTables.put("motion_view", _internalObservedTableNames);
        final HashSet<String> _internalObservedTableNames_1 = new HashSet<String>(2);
        _internalObservedTableNames_1.add("cover");
        _internalObservedTableNames_1.add("cover_collection_cross_ref");
        _viewTables.put("cover_view", _internalObservedTableNames_1);
        return new n_2(this, _shadowTablesMap, _viewTables, "layout_collection","motion","motion_actor","cover","saved_clip","recent_searches","processed_image","new_motions_info","recently_used_photos","motion_collection_cross_ref","motion_actor_cross_ref","cover_collection_cross_ref","old_favourites");
    }

    /**
     * Returns a new map on every call with eleven keys, one for each interface a getter below
     * returns, each mapped to an empty list; MotionActorQueries and CoverWriteDao appear because
     * getNewMotionInfoDao and getCrossRefDao return those types.
     */
    @Override
    public final Map<Class<?>, List<Class<?>>> i() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(LayoutCollectionDao.class, Collections.emptyList());
        _typeConvertersMap.put(MotionDao.class, Collections.emptyList());
        _typeConvertersMap.put(MotionActorDao.class, Collections.emptyList());
        _typeConvertersMap.put(CoverDao.class, Collections.emptyList());
        _typeConvertersMap.put(SavedClipDao.class, Collections.emptyList());
        _typeConvertersMap.put(RecentSearchDao.class, Collections.emptyList());
        _typeConvertersMap.put(ProcessedImageDao.class, Collections.emptyList());
        _typeConvertersMap.put(MotionActorQueries.class, Collections.emptyList());
        _typeConvertersMap.put(RecentlyUsedPhotoDao.class, Collections.emptyList());
        _typeConvertersMap.put(CoverWriteDao.class, Collections.emptyList());
        _typeConvertersMap.put(OldFavouritesDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    /**
     * Returns a fresh, empty, mutable set on each call.
     */
    @Override
    public final Set<Class<? extends AutoMigrationSpec>> h() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    /**
     * Arrays.asList over an empty array gives a fixed-size empty list, so add or remove on the
     * result throws UnsupportedOperationException.
     */
    @Override
    public final List g() {
        return Arrays.asList(new Migration[0]);
    }

    /**
     * Double-checked locking: the first read skips the lock once the field is set; inside
     * synchronized(this) the field is read again, so two threads that both saw null still build
     * only one LayoutCollectionDaoImpl, and the first one built is returned to every later caller.
     */
    @Override
    public final LayoutCollectionDao getLayoutCollectionDao() {
        if (_layoutCollectionDao != null) {
            return _layoutCollectionDao;
        } else {
            synchronized(this) {
                if(_layoutCollectionDao == null) {
                    _layoutCollectionDao = new LayoutCollectionDaoImpl(this);
                }
                return _layoutCollectionDao;
            }
        }
    }

    /**
     * Same two-step check, guarding _motionDao; all getters lock on this same object, so one
     * getter's first call can briefly hold up another getter's first call.
     */
    @Override
    public final MotionDao getMotionDao() {
        if (_motionDao != null) {
            return _motionDao;
        } else {
            synchronized(this) {
                if(_motionDao == null) {
                    _motionDao = new MotionDaoImpl(this);
                }
                return _motionDao;
            }
        }
    }

    /**
     * Returns a MotionActorDaoImpl typed as MotionActorDao; its key in i is MotionActorDao,
     * separate from MotionActorQueries.
     */
    @Override
    public final MotionActorDao getMotionActorDao() {
        if (_motionActorDao != null) {
            return _motionActorDao;
        } else {
            synchronized(this) {
                if(_motionActorDao == null) {
                    _motionActorDao = new MotionActorDaoImpl(this);
                }
                return _motionActorDao;
            }
        }
    }

    /**
     * Built with this database on the first call only; later calls return the stored CoverDaoImpl
     * without taking the lock.
     */
    @Override
    public final CoverDao getCoverDao() {
        if (_coverDao != null) {
            return _coverDao;
        } else {
            synchronized(this) {
                if(_coverDao == null) {
                    _coverDao = new CoverDaoImpl(this);
                }
                return _coverDao;
            }
        }
    }

    /**
     * Same pattern for _savedClipDao: one SavedClipDaoImpl per database instance, created on the
     * first call.
     */
    @Override
    public final SavedClipDao getSavedClipDao() {
        if (_savedClipDao != null) {
            return _savedClipDao;
        } else {
            synchronized(this) {
                if(_savedClipDao == null) {
                    _savedClipDao = new SavedClipDaoImpl(this);
                }
                return _savedClipDao;
            }
        }
    }

    @Override
    public final RecentSearchDao getRecentSearchDao() {
        if (_recentSearchDao != null) {
            return _recentSearchDao;
        } else {
            synchronized(this) {
                if(_recentSearchDao == null) {
                    _recentSearchDao = new RecentSearchDaoImpl(this);
                }
                return _recentSearchDao;
            }
        }
    }

    @Override
    public final ProcessedImageDao getProcessedImageDao() {
        if (_processedImageDao != null) {
            return _processedImageDao;
        } else {
            synchronized(this) {
                if(_processedImageDao == null) {
                    _processedImageDao = new ProcessedImageDaoImpl(this);
                }
                return _processedImageDao;
            }
        }
    }

    /**
     * The declared return type is MotionActorQueries while the stored object is a
     * NewMotionInfoDaoImpl, so callers reach it only through the MotionActorQueries interface.
     */
    @Override
    public final MotionActorQueries getNewMotionInfoDao() {
        if (_newMotionInfoDao != null) {
            return _newMotionInfoDao;
        } else {
            synchronized(this) {
                if(_newMotionInfoDao == null) {
                    _newMotionInfoDao = new NewMotionInfoDaoImpl(this);
                }
                return _newMotionInfoDao;
            }
        }
    }

    @Override
    public final RecentlyUsedPhotoDao getRecentlyUsedPhotoDao() {
        if (_recentlyUsedPhotoDao != null) {
            return _recentlyUsedPhotoDao;
        } else {
            synchronized(this) {
                if(_recentlyUsedPhotoDao == null) {
                    _recentlyUsedPhotoDao = new RecentlyUsedPhotoDaoImpl(this);
                }
                return _recentlyUsedPhotoDao;
            }
        }
    }

    /**
     * Hands out a CrossRefDaoImpl typed as CoverWriteDao; the field keeps the concrete type, but
     * callers see only CoverWriteDao.
     */
    @Override
    public final CoverWriteDao getCrossRefDao() {
        if (_crossRefDao != null) {
            return _crossRefDao;
        } else {
            synchronized(this) {
                if(_crossRefDao == null) {
                    _crossRefDao = new CrossRefDaoImpl(this);
                }
                return _crossRefDao;
            }
        }
    }

    /**
     * Last of the eleven getters; like the others, it returns the same instance on every call once
     * _oldFavouriteDao has been set.
     */
    @Override
    public final OldFavouritesDao getOldFavouriteDao() {
        if (_oldFavouriteDao != null) {
            return _oldFavouriteDao;
        } else {
            synchronized(this) {
                if(_oldFavouriteDao == null) {
                    _oldFavouriteDao = new OldFavouriteDaoImpl(this);
                }
                return _oldFavouriteDao;
            }
        }
    }
}
