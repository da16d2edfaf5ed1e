/*
 * Implements RoomDB for Room: it creates, validates and drops three tables, sets up change
 * tracking over them and hands out one shared MediaDao. Room calls createOpenHelper when the
 * database is first needed, and the returned helper runs the delegate's hooks against the SQLite
 * file. A new file gets its tables from createAllTables; a file at another version finds no
 * migrations here, so RoomDB's destructive fallback drops and recreates the tables; each open
 * stores the connection and starts the invalidation tracker. The schema is written three times, as
 * CREATE statements, TableInfo expectations and the identity hash, and all three must change
 * together.
 */
package com.cz.APlusPlayerTV.RoomDatabse;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.MediaDao;
import dao.MediaDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomDB_Impl extends RoomDB {

    // Set lazily by getDao; volatile so a thread reading it outside the lock sees a fully built
    // MediaDao_Impl.
    public volatile MediaDao _mediaDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 3 is the schema version; when the file holds another version, Room finds no migrations
        // and, because RoomDB enables destructive fallback, calls dropAllTables and then
        // createAllTables.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Each ID is an AUTOINCREMENT primary key, so SQLite never reuses an id; numeric
                // columns are NOT NULL and text columns nullable. IF NOT EXISTS leaves an existing
                // table untouched even if its columns differ, and each column list must match its
                // TableInfo in onValidateSchema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `table_movies` (`direct_source` TEXT, `num` INTEGER NOT NULL, `name` TEXT, `stream_type` TEXT, `stream_id` INTEGER NOT NULL, `stream_icon` TEXT, `rating` TEXT, `rating_5based` REAL NOT NULL, `added` TEXT, `category_id` TEXT, `container_extension` TEXT, `custom_sid` TEXT, `playListId` INTEGER NOT NULL, `ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `table_series` (`stream_type` TEXT, `num` INTEGER NOT NULL, `name` TEXT, `series_id` INTEGER NOT NULL, `cover` TEXT, `plot` TEXT, `cast` TEXT, `director` TEXT, `genre` TEXT, `releaseDate` TEXT, `last_modified` TEXT, `rating` TEXT, `rating_5based` REAL NOT NULL, `youtube_trailer` TEXT, `episode_run_time` TEXT, `category_id` TEXT, `direct_source` TEXT, `playListId` INTEGER NOT NULL, `ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `seriesName` TEXT, `seriesEpisodeCount` INTEGER NOT NULL, `seriesEpisodesList` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `table_live` (`num` INTEGER NOT NULL, `name` TEXT, `stream_type` TEXT, `stream_id` INTEGER NOT NULL, `stream_icon` TEXT, `epg_channel_id` TEXT, `added` TEXT, `category_id` TEXT, `custom_sid` TEXT, `tv_archive` INTEGER NOT NULL, `direct_source` TEXT, `tv_archive_duration` INTEGER NOT NULL, `playListId` INTEGER NOT NULL, `ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // room_master_table keeps the identity hash under id 42; on every open Room
                // compares it with the hash given to RoomOpenHelper and refuses to open the file
                // on a mismatch.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row under id 42, so recreating the tables
                // overwrites the stored hash instead of adding a row.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6a2101defe93216cd33aeacdc9f322db')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the three entity tables are dropped, with all their rows; room_master_table
                // stays and is rewritten when createAllTables runs next.
                _db.execSQL("DROP TABLE IF EXISTS `table_movies`");
                _db.execSQL("DROP TABLE IF EXISTS `table_series`");
                _db.execSQL("DROP TABLE IF EXISTS `table_live`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Runs on every open, after Room has checked the identity hash: the connection is
                // kept for RoomDatabase's use, then the tracker sets up its temporary bookkeeping
                // on it so writes to the three tables can be detected.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Builds the expected shape of table_movies and compares it with what SQLite
                // reports for the real table; the capacity 14 equals its 14 columns.
                final HashMap<String, TableInfo.Column> _columnsTableMovies = new HashMap<String, TableInfo.Column>(14);
                // In each Column the third argument is the NOT NULL flag, the fourth the
                // primary-key position (0 when not part of the key), null means no default value
                // and the final 1 marks the column as defined by an entity.
                _columnsTableMovies.put("direct_source", new TableInfo.Column("direct_source", "TEXT", false, 0, null, 1));
                _columnsTableMovies.put("num", new TableInfo.Column("num", "INTEGER", true, 0, null, 1));
                _columnsTableMovies.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsTableMovies.put("stream_type", new TableInfo.Column("stream_type", "TEXT", false, 0, null, 1));
                _columnsTableMovies.put("stream_id", new TableInfo.Column("stream_id", "INTEGER", true, 0, null, 1));
                _columnsTableMovies.put("stream_icon", new TableInfo.Column("stream_icon", "TEXT", false, 0, null, 1));
                _columnsTableMovies.put("rating", new TableInfo.Column("rating", "TEXT", false, 0, null, 1));
                _columnsTableMovies.put("rating_5based", new TableInfo.Column("rating_5based", "REAL", true, 0, null, 1));
                _columnsTableMovies.put("added", new TableInfo.Column("added", "TEXT", false, 0, null, 1));
                _columnsTableMovies.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0, null, 1));
                _columnsTableMovies.put("container_extension", new TableInfo.Column("container_extension", "TEXT", false, 0, null, 1));
                _columnsTableMovies.put("custom_sid", new TableInfo.Column("custom_sid", "TEXT", false, 0, null, 1));
                _columnsTableMovies.put("playListId", new TableInfo.Column("playListId", "INTEGER", true, 0, null, 1));
                // ID alone has primary-key position 1, matching `ID INTEGER PRIMARY KEY` in
                // createAllTables.
                _columnsTableMovies.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, 1));
                // No foreign keys or indices are expected, so a real table that has gained an
                // index fails the comparison.
                final HashSet<TableInfo.ForeignKey> _foreignKeysTableMovies = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTableMovies = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTableMovies = new TableInfo("table_movies", _columnsTableMovies, _foreignKeysTableMovies, _indicesTableMovies);
                // TableInfo.read queries SQLite for the table's columns, foreign keys and indices;
                // a missing table reads back with no columns and never equals the expected info.
                final TableInfo _existingTableMovies = TableInfo.read(_db, "table_movies");
                // The first mismatching table ends validation; its message names the model class
                // and prints expected and found shapes, and Room throws with it when the schema is
                // checked after a migration or when a newly created file already held tables.
                if (!_infoTableMovies.equals(_existingTableMovies)) {
                    return new RoomOpenHelper.ValidationResult(false, "table_movies(com.cz.APlusPlayerTV.Model.MDMovies).\n"
                            + " Expected:\n" + _infoTableMovies + "\n"
                            + " Found:\n" + _existingTableMovies);
                }
                // table_series is checked only if table_movies matched; capacity 22 equals its 22
                // columns.
                final HashMap<String, TableInfo.Column> _columnsTableSeries = new HashMap<String, TableInfo.Column>(22);
                _columnsTableSeries.put("stream_type", new TableInfo.Column("stream_type", "TEXT", false, 0, null, 1));
                _columnsTableSeries.put("num", new TableInfo.Column("num", "INTEGER", true, 0, null, 1));
                _columnsTableSeries.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsTableSeries.put("series_id", new TableInfo.Column("series_id", "INTEGER", true, 0, null, 1));
                _columnsTableSeries.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, 1));
                _columnsTableSeries.put("plot", new TableInfo.Column("plot", "TEXT", false, 0, null, 1));
                _columnsTableSeries.put("cast", new TableInfo.Column("cast", "TEXT", false, 0, null, 1));
                _columnsTableSeries.put("director", new TableInfo.Column("director", "TEXT", false, 0, null, 1));
                _columnsTableSeries.put("genre", new TableInfo.Column("genre", "TEXT", false, 0, null, 1));
                _columnsTableSeries.put("releaseDate", new TableInfo.Column("releaseDate", "TEXT", false, 0, null, 1));
                _columnsTableSeries.put("last_modified", new TableInfo.Column("last_modified", "TEXT", false, 0, null, 1));
                _columnsTableSeries.put("rating", new TableInfo.Column("rating", "TEXT", false, 0, null, 1));
                _columnsTableSeries.put("rating_5based", new TableInfo.Column("rating_5based", "REAL", true, 0, null, 1));
                _columnsTableSeries.put("youtube_trailer", new TableInfo.Column("youtube_trailer", "TEXT", false, 0, null, 1));
                _columnsTableSeries.put("episode_run_time", new TableInfo.Column("episode_run_time", "TEXT", false, 0, null, 1));
                _columnsTableSeries.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0, null, 1));
                _columnsTableSeries.put("direct_source", new TableInfo.Column("direct_source", "TEXT", false, 0, null, 1));
                _columnsTableSeries.put("playListId", new TableInfo.Column("playListId", "INTEGER", true, 0, null, 1));
                _columnsTableSeries.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, 1));
                _columnsTableSeries.put("seriesName", new TableInfo.Column("seriesName", "TEXT", false, 0, null, 1));
                _columnsTableSeries.put("seriesEpisodeCount", new TableInfo.Column("seriesEpisodeCount", "INTEGER", true, 0, null, 1));
                _columnsTableSeries.put("seriesEpisodesList", new TableInfo.Column("seriesEpisodesList", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTableSeries = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTableSeries = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTableSeries = new TableInfo("table_series", _columnsTableSeries, _foreignKeysTableSeries, _indicesTableSeries);
                final TableInfo _existingTableSeries = TableInfo.read(_db, "table_series");
                if (!_infoTableSeries.equals(_existingTableSeries)) {
                    return new RoomOpenHelper.ValidationResult(false, "table_series(com.cz.APlusPlayerTV.Model.MDSeries).\n"
                            + " Expected:\n" + _infoTableSeries + "\n"
                            + " Found:\n" + _existingTableSeries);
                }
                // table_live is checked last; its 14 columns include tv_archive and
                // tv_archive_duration, NOT NULL here as in the CREATE statement.
                final HashMap<String, TableInfo.Column> _columnsTableLive = new HashMap<String, TableInfo.Column>(14);
                _columnsTableLive.put("num", new TableInfo.Column("num", "INTEGER", true, 0, null, 1));
                _columnsTableLive.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsTableLive.put("stream_type", new TableInfo.Column("stream_type", "TEXT", false, 0, null, 1));
                _columnsTableLive.put("stream_id", new TableInfo.Column("stream_id", "INTEGER", true, 0, null, 1));
                _columnsTableLive.put("stream_icon", new TableInfo.Column("stream_icon", "TEXT", false, 0, null, 1));
                _columnsTableLive.put("epg_channel_id", new TableInfo.Column("epg_channel_id", "TEXT", false, 0, null, 1));
                _columnsTableLive.put("added", new TableInfo.Column("added", "TEXT", false, 0, null, 1));
                _columnsTableLive.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0, null, 1));
                _columnsTableLive.put("custom_sid", new TableInfo.Column("custom_sid", "TEXT", false, 0, null, 1));
                _columnsTableLive.put("tv_archive", new TableInfo.Column("tv_archive", "INTEGER", true, 0, null, 1));
                _columnsTableLive.put("direct_source", new TableInfo.Column("direct_source", "TEXT", false, 0, null, 1));
                _columnsTableLive.put("tv_archive_duration", new TableInfo.Column("tv_archive_duration", "INTEGER", true, 0, null, 1));
                _columnsTableLive.put("playListId", new TableInfo.Column("playListId", "INTEGER", true, 0, null, 1));
                _columnsTableLive.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTableLive = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTableLive = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTableLive = new TableInfo("table_live", _columnsTableLive, _foreignKeysTableLive, _indicesTableLive);
                final TableInfo _existingTableLive = TableInfo.read(_db, "table_live");
                if (!_infoTableLive.equals(_existingTableLive)) {
                    return new RoomOpenHelper.ValidationResult(false, "table_live(com.cz.APlusPlayerTV.Model.MDLIveTv).\n"
                            + " Expected:\n" + _infoTableLive + "\n"
                            + " Found:\n" + _existingTableLive);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "6a2101defe93216cd33aeacdc9f322db", "9ade808a686869f96a104046792a158d");
        // configuration comes from the builder in RoomDB.getInstance, so the name is "database"
        // and the context is the application context.
        Context context = configuration.context;
        String name = configuration.name;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The configured helper factory must be the framework one
        FrameworkSQLiteOpenHelperFactory factory = (FrameworkSQLiteOpenHelperFactory) configuration.sqliteOpenHelperFactory;
        // openHelper becomes this framework helper's callback, so its create, upgrade and open
        // hooks run the first time a readable or writable database is requested.
        return new FrameworkSQLiteOpenHelper(context, name, openHelper, false);
    }

    @Override
    public void clearAllTables() {
        // Because RoomDB sets allowMainThreadQueries, this check passes on the main thread as
        // well.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The three deletes share one transaction: if any fails, setTransactionSuccessful is
            // skipped and endTransaction in finally rolls all of them back.
            super.beginTransaction();
            // DELETE removes rows but keeps SQLite's AUTOINCREMENT counters, so after clearing ids
            // 1 to 50 the next inserted row gets id 51.
            _db.execSQL("DELETE FROM `table_movies`");
            _db.execSQL("DELETE FROM `table_series`");
            _db.execSQL("DELETE FROM `table_live`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no FTS shadow tables and no views; the tracker
        // watches the three listed tables so observers on them hear about writes.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "table_movies", "table_series", "table_live");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // MediaDao is mapped to an empty list, meaning it needs no type converters from the
        // builder.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(MediaDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No auto-migrations exist, so a version change is handled only by the destructive
        // fallback set in RoomDB.
        return Arrays.<Migration>asList();
    }

    @Override
    public MediaDao getDao() {
        // Double-checked locking: once the DAO exists the lock is skipped; the second null test
        // inside the lock keeps two threads that both saw null from building two instances.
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
