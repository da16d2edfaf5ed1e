package com.cz.APlusPlayerTV.RoomDatabse;

import android.content.Context;

import androidx.room.InvalidationTracker;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.MediaDao;
import dao.MediaDao_Impl;

import x0.j_2;
import x0.q_2;

import z0.d_2;

/**
 * Room database at schema version 3, holding three tables: table_movies, table_series and
 * table_live. Creation, validation and change tracking below must all name the same tables and
 * columns.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomDB_Impl extends RoomDB {

    public volatile MediaDao _mediaDao;

    @Override
    public a1.b_2 d(j_2 configuration) {
        // Version 3 is passed here. The first hash string after this callback must equal the
        // identity hash inserted into room_master_table in the create step. The version and both
        // hashes change together whenever a table definition changes.
        q_2 openHelper = new q_2(configuration, new q_2.a_2(3) {
            @Override
            public void a(a1.a_2 _db) {
                // Runs only on a fresh database and creates every table. IF NOT EXISTS makes a
                // repeat run harmless. Only ID is a key, so the same stream_id or series_id may
                // appear in many rows.
                _db.j("CREATE TABLE IF NOT EXISTS `table_movies` (`direct_source` TEXT, `num` INTEGER NOT NULL, `name` TEXT, `stream_type` TEXT, `stream_id` INTEGER NOT NULL, `stream_icon` TEXT, `rating` TEXT, `rating_5based` REAL NOT NULL, `added` TEXT, `category_id` TEXT, `container_extension` TEXT, `custom_sid` TEXT, `playListId` INTEGER NOT NULL, `ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                _db.j("CREATE TABLE IF NOT EXISTS `table_series` (`stream_type` TEXT, `num` INTEGER NOT NULL, `name` TEXT, `series_id` INTEGER NOT NULL, `cover` TEXT, `plot` TEXT, `cast` TEXT, `director` TEXT, `genre` TEXT, `releaseDate` TEXT, `last_modified` TEXT, `rating` TEXT, `rating_5based` REAL NOT NULL, `youtube_trailer` TEXT, `episode_run_time` TEXT, `category_id` TEXT, `direct_source` TEXT, `playListId` INTEGER NOT NULL, `ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `seriesName` TEXT, `seriesEpisodeCount` INTEGER NOT NULL, `seriesEpisodesList` TEXT)");
                _db.j("CREATE TABLE IF NOT EXISTS `table_live` (`num` INTEGER NOT NULL, `name` TEXT, `stream_type` TEXT, `stream_id` INTEGER NOT NULL, `stream_icon` TEXT, `epg_channel_id` TEXT, `added` TEXT, `category_id` TEXT, `custom_sid` TEXT, `tv_archive` INTEGER NOT NULL, `direct_source` TEXT, `tv_archive_duration` INTEGER NOT NULL, `playListId` INTEGER NOT NULL, `ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                _db.j("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row id 42 is the single identity row. INSERT OR REPLACE overwrites it rather
                // than adding a second one.
                _db.j("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6a2101defe93216cd33aeacdc9f322db')");
            }

            @Override
            public q_2.b_2 b(a1.a_2 _db) {
                final HashMap<String, d_2.a_2> _columnsMDMovies = new HashMap<String, d_2.a_2>(14);
                // Each entry must mirror the CREATE TABLE text. The third argument is true exactly
                // where a column is NOT NULL, and the fourth is 1 only for ID, the primary key.
                // The map capacity of 14 equals this table's column count.
                _columnsMDMovies.put("direct_source", new d_2.a_2("direct_source", "TEXT", false, 0, null, 1));
                _columnsMDMovies.put("num", new d_2.a_2("num", "INTEGER", true, 0, null, 1));
                _columnsMDMovies.put("name", new d_2.a_2("name", "TEXT", false, 0, null, 1));
                _columnsMDMovies.put("stream_type", new d_2.a_2("stream_type", "TEXT", false, 0, null, 1));
                _columnsMDMovies.put("stream_id", new d_2.a_2("stream_id", "INTEGER", true, 0, null, 1));
                _columnsMDMovies.put("stream_icon", new d_2.a_2("stream_icon", "TEXT", false, 0, null, 1));
                _columnsMDMovies.put("rating", new d_2.a_2("rating", "TEXT", false, 0, null, 1));
                _columnsMDMovies.put("rating_5based", new d_2.a_2("rating_5based", "REAL", true, 0, null, 1));
                _columnsMDMovies.put("added", new d_2.a_2("added", "TEXT", false, 0, null, 1));
                _columnsMDMovies.put("category_id", new d_2.a_2("category_id", "TEXT", false, 0, null, 1));
                _columnsMDMovies.put("container_extension", new d_2.a_2("container_extension", "TEXT", false, 0, null, 1));
                _columnsMDMovies.put("custom_sid", new d_2.a_2("custom_sid", "TEXT", false, 0, null, 1));
                _columnsMDMovies.put("playListId", new d_2.a_2("playListId", "INTEGER", true, 0, null, 1));
                _columnsMDMovies.put("ID", new d_2.a_2("ID", "INTEGER", true, 1, null, 1));
                // Empty sets, matching the CREATE statement, which declares no foreign keys or
                // indices.
                final HashSet<d_2.b_2> _foreignKeysMDMovies = new HashSet<d_2.b_2>(0);
                final HashSet<d_2.d_3> _indicesMDMovies = new HashSet<d_2.d_3>(0);
                final d_2 _infoMDMovies = new d_2("table_movies", _columnsMDMovies, _foreignKeysMDMovies, _indicesMDMovies);
                final d_2 _existingMDMovies = d_2.a(_db, "table_movies");
                if (!_infoMDMovies.equals(_existingMDMovies)) {
                    return new q_2.b_2(false, "table_movies(com.cz.APlusPlayerTV.Model.MDMovies).\n"
                            + " Expected:\n" + _infoMDMovies + "\n"
                            + " Found:\n" + _existingMDMovies);
                }
                // Capacity 22 equals the number of table_series columns, including the seriesName,
                // seriesEpisodeCount and seriesEpisodesList columns at the end.
                final HashMap<String, d_2.a_2> _columnsMDSeries = new HashMap<String, d_2.a_2>(22);
                _columnsMDSeries.put("stream_type", new d_2.a_2("stream_type", "TEXT", false, 0, null, 1));
                _columnsMDSeries.put("num", new d_2.a_2("num", "INTEGER", true, 0, null, 1));
                _columnsMDSeries.put("name", new d_2.a_2("name", "TEXT", false, 0, null, 1));
                _columnsMDSeries.put("series_id", new d_2.a_2("series_id", "INTEGER", true, 0, null, 1));
                _columnsMDSeries.put("cover", new d_2.a_2("cover", "TEXT", false, 0, null, 1));
                _columnsMDSeries.put("plot", new d_2.a_2("plot", "TEXT", false, 0, null, 1));
                _columnsMDSeries.put("cast", new d_2.a_2("cast", "TEXT", false, 0, null, 1));
                _columnsMDSeries.put("director", new d_2.a_2("director", "TEXT", false, 0, null, 1));
                _columnsMDSeries.put("genre", new d_2.a_2("genre", "TEXT", false, 0, null, 1));
                _columnsMDSeries.put("releaseDate", new d_2.a_2("releaseDate", "TEXT", false, 0, null, 1));
                _columnsMDSeries.put("last_modified", new d_2.a_2("last_modified", "TEXT", false, 0, null, 1));
                _columnsMDSeries.put("rating", new d_2.a_2("rating", "TEXT", false, 0, null, 1));
                _columnsMDSeries.put("rating_5based", new d_2.a_2("rating_5based", "REAL", true, 0, null, 1));
                _columnsMDSeries.put("youtube_trailer", new d_2.a_2("youtube_trailer", "TEXT", false, 0, null, 1));
                _columnsMDSeries.put("episode_run_time", new d_2.a_2("episode_run_time", "TEXT", false, 0, null, 1));
                _columnsMDSeries.put("category_id", new d_2.a_2("category_id", "TEXT", false, 0, null, 1));
                _columnsMDSeries.put("direct_source", new d_2.a_2("direct_source", "TEXT", false, 0, null, 1));
                _columnsMDSeries.put("playListId", new d_2.a_2("playListId", "INTEGER", true, 0, null, 1));
                _columnsMDSeries.put("ID", new d_2.a_2("ID", "INTEGER", true, 1, null, 1));
                _columnsMDSeries.put("seriesName", new d_2.a_2("seriesName", "TEXT", false, 0, null, 1));
                _columnsMDSeries.put("seriesEpisodeCount", new d_2.a_2("seriesEpisodeCount", "INTEGER", true, 0, null, 1));
                _columnsMDSeries.put("seriesEpisodesList", new d_2.a_2("seriesEpisodesList", "TEXT", false, 0, null, 1));
                final HashSet<d_2.b_2> _foreignKeysMDSeries = new HashSet<d_2.b_2>(0);
                final HashSet<d_2.d_3> _indicesMDSeries = new HashSet<d_2.d_3>(0);
                final d_2 _infoMDSeries = new d_2("table_series", _columnsMDSeries, _foreignKeysMDSeries, _indicesMDSeries);
                final d_2 _existingMDSeries = d_2.a(_db, "table_series");
                if (!_infoMDSeries.equals(_existingMDSeries)) {
                    return new q_2.b_2(false, "table_series(com.cz.APlusPlayerTV.Model.MDSeries).\n"
                            + " Expected:\n" + _infoMDSeries + "\n"
                            + " Found:\n" + _existingMDSeries);
                }
                // Same 14-column pattern as table_movies. tv_archive and tv_archive_duration are
                // INTEGER NOT NULL here, so they map with true.
                final HashMap<String, d_2.a_2> _columnsMDLIveTv = new HashMap<String, d_2.a_2>(14);
                _columnsMDLIveTv.put("num", new d_2.a_2("num", "INTEGER", true, 0, null, 1));
                _columnsMDLIveTv.put("name", new d_2.a_2("name", "TEXT", false, 0, null, 1));
                _columnsMDLIveTv.put("stream_type", new d_2.a_2("stream_type", "TEXT", false, 0, null, 1));
                _columnsMDLIveTv.put("stream_id", new d_2.a_2("stream_id", "INTEGER", true, 0, null, 1));
                _columnsMDLIveTv.put("stream_icon", new d_2.a_2("stream_icon", "TEXT", false, 0, null, 1));
                _columnsMDLIveTv.put("epg_channel_id", new d_2.a_2("epg_channel_id", "TEXT", false, 0, null, 1));
                _columnsMDLIveTv.put("added", new d_2.a_2("added", "TEXT", false, 0, null, 1));
                _columnsMDLIveTv.put("category_id", new d_2.a_2("category_id", "TEXT", false, 0, null, 1));
                _columnsMDLIveTv.put("custom_sid", new d_2.a_2("custom_sid", "TEXT", false, 0, null, 1));
                _columnsMDLIveTv.put("tv_archive", new d_2.a_2("tv_archive", "INTEGER", true, 0, null, 1));
                _columnsMDLIveTv.put("direct_source", new d_2.a_2("direct_source", "TEXT", false, 0, null, 1));
                _columnsMDLIveTv.put("tv_archive_duration", new d_2.a_2("tv_archive_duration", "INTEGER", true, 0, null, 1));
                _columnsMDLIveTv.put("playListId", new d_2.a_2("playListId", "INTEGER", true, 0, null, 1));
                _columnsMDLIveTv.put("ID", new d_2.a_2("ID", "INTEGER", true, 1, null, 1));
                final HashSet<d_2.b_2> _foreignKeysMDLIveTv = new HashSet<d_2.b_2>(0);
                final HashSet<d_2.d_3> _indicesMDLIveTv = new HashSet<d_2.d_3>(0);
                final d_2 _infoMDLIveTv = new d_2("table_live", _columnsMDLIveTv, _foreignKeysMDLIveTv, _indicesMDLIveTv);
                final d_2 _existingMDLIveTv = d_2.a(_db, "table_live");
                if (!_infoMDLIveTv.equals(_existingMDLIveTv)) {
                    return new q_2.b_2(false, "table_live(com.cz.APlusPlayerTV.Model.MDLIveTv).\n"
                            + " Expected:\n" + _infoMDLIveTv + "\n"
                            + " Found:\n" + _existingMDLIveTv);
                }
                // Reached only when all three tables matched.
                return new q_2.b_2(true, null);
            }
        }, "6a2101defe93216cd33aeacdc9f322db", "9ade808a686869f96a104046792a158d");
        Context context = configuration.b;
        String name = configuration.c;
        // A null context is rejected before anything is opened, since the helper below needs it to
        // locate the database file.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The configured helper factory must be the framework one
        b1.c_2 factory = (b1.c_2) configuration.a;
        return new b1.b_2(context, name, openHelper, false);
    }

    @Override
    public InvalidationTracker c() {
        // No shadow tables and no views. The tracker watches exactly the three table names created
        // above, so a renamed or added table must be listed here too.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "table_movies", "table_series", "table_live");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> g() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // MediaDao is registered with no type converters, so every column maps to a plain TEXT,
        // INTEGER or REAL value.
        _typeConvertersMap.put(MediaDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends y0.a_2>> f() {
        // No auto-migration specs and, below, no auto-migrations. Version changes depend on
        // whatever migration the builder is given.
        return new HashSet<Class<? extends y0.a_2>>();
    }

    @Override
    public List<y0.b_2> e(final Map<Class<? extends y0.a_2>, y0.a_2> autoMigrationSpecsMap) {
        return Arrays.<y0.b_2>asList();
    }

    @Override
    public MediaDao getDao() {
        // Double-checked lazy creation. The volatile field lets the unlocked first read see a
        // fully built DAO. The second check under the lock keeps two threads from each creating
        // one.
        if (_mediaDao != null) {
            return _mediaDao;
        } else {
            synchronized(this) {
                if(_mediaDao == null) {
                    _mediaDao = new MediaDao_Impl(this);
                }
                return _mediaDao;
            }
        }
    }
}
