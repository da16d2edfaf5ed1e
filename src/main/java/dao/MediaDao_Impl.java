/*
 * Implements MediaDao on a RoomDatabase, with a fixed SQL statement for each operation. Three
 * insertion adapters map the fields of Film, SeriesItem and LiveChannel onto placeholders by
 * position. Each of the three delete statements is compiled once and reused. Every write runs in
 * its own transaction that commits only if the statement completes. Each read binds the playlist
 * id, resolves column indexes by name and copies every row into a new entity. The cursor and the
 * pooled query are always released in finally blocks.
 */
package dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.models.Film;
import models.LiveChannel;
import models.SeriesItem;

/**
 * Warnings for unchecked generic use and deprecated calls are silenced for the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MediaDao_Impl implements MediaDao {
  // The database that every transaction, query and statement in this class goes through.
  private final RoomDatabase __db;
  // One insertion adapter per entity type; each knows its INSERT text and how to bind that
  // entity's fields.
  private final EntityInsertionAdapter<Film> __insertionAdapterOfFilm;
  private final EntityInsertionAdapter<SeriesItem> __insertionAdapterOfSeriesItem;
  private final EntityInsertionAdapter<LiveChannel> __insertionAdapterOfLiveChannel;
  // Delete statements that are acquired and released around each use, so the compiled statement
  // can be reused across calls.
  private final SharedSQLiteStatement __preparedStmtOfRemoveMovie;
  private final SharedSQLiteStatement __preparedStmtOfRemoveSeries;
  private final SharedSQLiteStatement __preparedStmtOfRemoveChannel;

  // Only builds the adapters and statement holders; no SQL runs until a DAO method is called.
  public MediaDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFilm = new EntityInsertionAdapter<Film>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here fixes the bind indexes 1 to 14 used below. nullif turns an ID of 0
        // into NULL, so a Film with id 0 is not stored with the literal 0. A nonzero id is written
        // as given, and OR REPLACE then overwrites any row it conflicts with.
        return "INSERT OR REPLACE INTO `table_movies` (`direct_source`,`num`,`name`,`stream_type`,`stream_id`,`stream_icon`,`rating`,`rating_5based`,`added`,`category_id`,`container_extension`,`custom_sid`,`playListId`,`ID`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final Film entity) {
        // bindString needs a non-null value, so every String field checks for null and falls back
        // to bindNull.
        if (entity.directSource == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.directSource);
        }
        // Primitive fields cannot be null and are bound straight away; int values are widened to
        // long for bindLong.
        statement.bindLong(2, entity.num);
        if (entity.name == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.name);
        }
        if (entity.streamType == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.streamType);
        }
        statement.bindLong(5, entity.streamId);
        // The image field fills the stream_icon column, index 6 in the column list above.
        if (entity.image == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.image);
        }
        if (entity.rating == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.rating);
        }
        // rating5based is a double and goes to the rating_5based column, while rating stays a
        // String at index 7.
        statement.bindDouble(8, entity.rating5based);
        if (entity.added == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.added);
        }
        if (entity.categoryId == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.categoryId);
        }
        if (entity.containerExtension == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.containerExtension);
        }
        if (entity.customSid == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.customSid);
        }
        // playListId is the value that getFilmsByPlayListId later filters on.
        statement.bindLong(13, entity.playListId);
        // Index 14 is the placeholder wrapped in nullif, so an id of 0 reaches the table as NULL.
        statement.bindLong(14, entity.id);
      }
    };
    this.__insertionAdapterOfSeriesItem = new EntityInsertionAdapter<SeriesItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // There are 22 columns. The nullif on ID sits at position 19, not at the end, so the
        // seriesName, seriesEpisodeCount and seriesEpisodesList placeholders follow it at 20 to
        // 22.
        return "INSERT OR REPLACE INTO `table_series` (`stream_type`,`num`,`name`,`series_id`,`cover`,`plot`,`cast`,`director`,`genre`,`releaseDate`,`last_modified`,`rating`,`rating_5based`,`youtube_trailer`,`episode_run_time`,`category_id`,`direct_source`,`playListId`,`ID`,`seriesName`,`seriesEpisodeCount`,`seriesEpisodesList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final SeriesItem entity) {
        // Binding follows the column order of the query above, one index per column.
        if (entity.streamType == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.streamType);
        }
        statement.bindLong(2, entity.num);
        if (entity.name == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.name);
        }
        // seriesId fills series_id, the column that removeSeries deletes by.
        statement.bindLong(4, entity.seriesId);
        // imageUrl is stored in the cover column.
        if (entity.imageUrl == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.imageUrl);
        }
        if (entity.plot == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.plot);
        }
        if (entity.cast == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.cast);
        }
        if (entity.director == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.director);
        }
        if (entity.genre == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.genre);
        }
        if (entity.releaseDate == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.releaseDate);
        }
        if (entity.lastModified == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.lastModified);
        }
        if (entity.rating == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.rating);
        }
        statement.bindDouble(13, entity.rating5based);
        if (entity.youtubeTrailer == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.youtubeTrailer);
        }
        if (entity.episodeRunTime == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.episodeRunTime);
        }
        if (entity.categoryId == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.categoryId);
        }
        if (entity.directSource == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.directSource);
        }
        // The Java field is playlistId, in lower case, but it fills the playListId column that the
        // series lookup filters on.
        statement.bindLong(18, entity.playlistId);
        // An id of 0 becomes NULL through the nullif at position 19.
        statement.bindLong(19, entity.id);
        if (entity.seriesName == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.seriesName);
        }
        // The episode count is an int and is always bound, so it is never NULL.
        statement.bindLong(21, entity.seriesEpisodeCount);
        // episodeUrls is stored as a single string in the seriesEpisodesList column.
        if (entity.episodeUrls == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.episodeUrls);
        }
      }
    };
    this.__insertionAdapterOfLiveChannel = new EntityInsertionAdapter<LiveChannel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // As with films, 14 columns with ID last; an id of 0 turns into NULL through nullif.
        return "INSERT OR REPLACE INTO `table_live` (`num`,`name`,`stream_type`,`stream_id`,`stream_icon`,`epg_channel_id`,`added`,`category_id`,`custom_sid`,`tv_archive`,`direct_source`,`tv_archive_duration`,`playListId`,`ID`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final LiveChannel entity) {
        // num comes first here, unlike the film query, so every index must match this table's own
        // column list.
        statement.bindLong(1, entity.num);
        if (entity.name == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.name);
        }
        if (entity.streamType == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.streamType);
        }
        statement.bindLong(4, entity.streamId);
        // logoUrl fills stream_icon.
        if (entity.logoUrl == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.logoUrl);
        }
        if (entity.epgChannelId == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.epgChannelId);
        }
        if (entity.added == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.added);
        }
        if (entity.categoryId == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.categoryId);
        }
        if (entity.customSid == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.customSid);
        }
        // tvArchive and tvArchiveDuration are ints and are bound without null checks.
        statement.bindLong(10, entity.tvArchive);
        // sourceUrl fills the direct_source column at index 11.
        if (entity.sourceUrl == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.sourceUrl);
        }
        statement.bindLong(12, entity.tvArchiveDuration);
        statement.bindLong(13, entity.playListId);
        statement.bindLong(14, entity.id);
      }
    };
    // Only stream_id is matched, so a film with the same stream id is removed from every playlist.
    this.__preparedStmtOfRemoveMovie = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM table_movies WHERE stream_id = ?";
        return _query;
      }
    };
    // Deletes by series_id alone, across all playlists.
    this.__preparedStmtOfRemoveSeries = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM table_series WHERE series_id = ?";
        return _query;
      }
    };
    // Uses stream_id as removeMovie does, but against table_live.
    this.__preparedStmtOfRemoveChannel = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM table_live WHERE stream_id = ?";
        return _query;
      }
    };
  }

  // Runs the insert in its own transaction. If insert throws, setTransactionSuccessful is skipped
  // and endTransaction rolls the write back. Otherwise endTransaction commits the write.
  @Override
  public void addMovie(final Film film) {
    // Fails at once if the database is inside a transaction owned by a suspending caller, before
    // any transaction is opened here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFilm.insert(film);
      __db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, whether the insert succeeded or not, so no transaction is
      // left open on this thread.
      __db.endTransaction();
    }
  }

  // Takes the shared delete statement, binds the stream id to its single placeholder and runs it
  // in a transaction. The outer finally hands the statement back even if the delete or the
  // transaction throws. Deleting an id that has no row changes nothing and raises no error.
  @Override
  public void removeMovie(final int streamId) {
    __db.assertNotSuspendingTransaction();
    // acquire may return the cached compiled statement, so it must be released before another
    // caller can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveMovie.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, streamId);
    try {
      __db.beginTransaction();
      try {
        // The number of deleted rows returned here is discarded, so callers cannot tell whether
        // anything matched.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Release happens after endTransaction, outside the inner try, so the statement is returned
      // on every path.
      __preparedStmtOfRemoveMovie.release(_stmt);
    }
  }

  // Same transaction pattern as addMovie, using the series adapter, and replacing any row that
  // conflicts.
  @Override
  public void addSeries(final SeriesItem series) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSeriesItem.insert(series);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same pattern as removeMovie; for example removeSeries(42) runs DELETE FROM table_series WHERE
  // series_id = 42.
  @Override
  public void removeSeries(final int seriesId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveSeries.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, seriesId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfRemoveSeries.release(_stmt);
    }
  }

  // Same transaction pattern as addMovie, applied to table_live.
  @Override
  public void addChannel(final LiveChannel channel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLiveChannel.insert(channel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same pattern as removeMovie, matching stream_id in table_live.
  @Override
  public void removeChannel(final int streamId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveChannel.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, streamId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfRemoveChannel.release(_stmt);
    }
  }

  // Reads every film of one playlist. For example, playListId 3 binds 3 to the only placeholder,
  // so rows of other playlists are skipped. With no match, the method returns an empty list, never
  // null.
  @Override
  public List<Film> getFilmsByPlayListId(final int playListId) {
    final String _sql = "SELECT * FROM table_movies WHERE playListId = ?";
    // Takes a pooled query sized for one argument; it is released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, playListId);
    __db.assertNotSuspendingTransaction();
    // The false and null arguments mean the cursor is not copied first and no cancellation signal
    // is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is looked up by column name, so the order of columns in the table does not
      // matter. A missing column throws at this point, before any row is read.
      final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "direct_source");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
      final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_id");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_icon");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfRating5based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_5based");
      final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "container_extension");
      final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_sid");
      final int _cursorIndexOfPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "playListId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      // The list is sized to the row count up front, so adding rows never makes it grow.
      final List<Film> _result = new ArrayList<Film>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Film _item;
        _item = new Film();
        // Nullable text columns are checked with isNull. Numeric columns such as num and streamId
        // are read with getInt without a check.
        if (_cursor.isNull(_cursorIndexOfDirectSource)) {
          _item.directSource = null;
        } else {
          _item.directSource = _cursor.getString(_cursorIndexOfDirectSource);
        }
        _item.num = _cursor.getInt(_cursorIndexOfNum);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfStreamType)) {
          _item.streamType = null;
        } else {
          _item.streamType = _cursor.getString(_cursorIndexOfStreamType);
        }
        _item.streamId = _cursor.getInt(_cursorIndexOfStreamId);
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _item.image = null;
        } else {
          _item.image = _cursor.getString(_cursorIndexOfImage);
        }
        if (_cursor.isNull(_cursorIndexOfRating)) {
          _item.rating = null;
        } else {
          _item.rating = _cursor.getString(_cursorIndexOfRating);
        }
        // rating5based is read back as a double, matching the bindDouble used on insert.
        _item.rating5based = _cursor.getDouble(_cursorIndexOfRating5based);
        if (_cursor.isNull(_cursorIndexOfAdded)) {
          _item.added = null;
        } else {
          _item.added = _cursor.getString(_cursorIndexOfAdded);
        }
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _item.categoryId = null;
        } else {
          _item.categoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        if (_cursor.isNull(_cursorIndexOfContainerExtension)) {
          _item.containerExtension = null;
        } else {
          _item.containerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
        }
        if (_cursor.isNull(_cursorIndexOfCustomSid)) {
          _item.customSid = null;
        } else {
          _item.customSid = _cursor.getString(_cursorIndexOfCustomSid);
        }
        _item.playListId = _cursor.getInt(_cursorIndexOfPlayListId);
        // ID is copied back, so a Film read here and passed to addMovie again keeps its key and
        // replaces its own row.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even after the return above, closing the cursor and putting the pooled query back.
      _cursor.close();
      _statement.release();
    }
  }

  // Same steps as getFilmsByPlayListId, but over the 22 columns of table_series, with playListId
  // bound to the single placeholder.
  @Override
  public List<SeriesItem> getSeriesByPlayListId(final int playListId) {
    final String _sql = "SELECT * FROM table_series WHERE playListId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, playListId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
      // The cover column maps back onto imageUrl, and the seriesEpisodesList column onto
      // episodeUrls further down.
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfPlot = CursorUtil.getColumnIndexOrThrow(_cursor, "plot");
      final int _cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(_cursor, "cast");
      final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
      final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
      final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfRating5based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_5based");
      final int _cursorIndexOfYoutubeTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_trailer");
      final int _cursorIndexOfEpisodeRunTime = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_run_time");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "direct_source");
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playListId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfSeriesName = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesName");
      final int _cursorIndexOfSeriesEpisodeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesEpisodeCount");
      final int _cursorIndexOfEpisodeUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesEpisodesList");
      final List<SeriesItem> _result = new ArrayList<SeriesItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SeriesItem _item;
        _item = new SeriesItem();
        if (_cursor.isNull(_cursorIndexOfStreamType)) {
          _item.streamType = null;
        } else {
          _item.streamType = _cursor.getString(_cursorIndexOfStreamType);
        }
        _item.num = _cursor.getInt(_cursorIndexOfNum);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        _item.seriesId = _cursor.getInt(_cursorIndexOfSeriesId);
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _item.imageUrl = null;
        } else {
          _item.imageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        if (_cursor.isNull(_cursorIndexOfPlot)) {
          _item.plot = null;
        } else {
          _item.plot = _cursor.getString(_cursorIndexOfPlot);
        }
        if (_cursor.isNull(_cursorIndexOfCast)) {
          _item.cast = null;
        } else {
          _item.cast = _cursor.getString(_cursorIndexOfCast);
        }
        if (_cursor.isNull(_cursorIndexOfDirector)) {
          _item.director = null;
        } else {
          _item.director = _cursor.getString(_cursorIndexOfDirector);
        }
        if (_cursor.isNull(_cursorIndexOfGenre)) {
          _item.genre = null;
        } else {
          _item.genre = _cursor.getString(_cursorIndexOfGenre);
        }
        if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
          _item.releaseDate = null;
        } else {
          _item.releaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
        }
        if (_cursor.isNull(_cursorIndexOfLastModified)) {
          _item.lastModified = null;
        } else {
          _item.lastModified = _cursor.getString(_cursorIndexOfLastModified);
        }
        if (_cursor.isNull(_cursorIndexOfRating)) {
          _item.rating = null;
        } else {
          _item.rating = _cursor.getString(_cursorIndexOfRating);
        }
        _item.rating5based = _cursor.getDouble(_cursorIndexOfRating5based);
        if (_cursor.isNull(_cursorIndexOfYoutubeTrailer)) {
          _item.youtubeTrailer = null;
        } else {
          _item.youtubeTrailer = _cursor.getString(_cursorIndexOfYoutubeTrailer);
        }
        if (_cursor.isNull(_cursorIndexOfEpisodeRunTime)) {
          _item.episodeRunTime = null;
        } else {
          _item.episodeRunTime = _cursor.getString(_cursorIndexOfEpisodeRunTime);
        }
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _item.categoryId = null;
        } else {
          _item.categoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        if (_cursor.isNull(_cursorIndexOfDirectSource)) {
          _item.directSource = null;
        } else {
          _item.directSource = _cursor.getString(_cursorIndexOfDirectSource);
        }
        // The playListId column is written back into the lower-case playlistId field.
        _item.playlistId = _cursor.getInt(_cursorIndexOfPlaylistId);
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfSeriesName)) {
          _item.seriesName = null;
        } else {
          _item.seriesName = _cursor.getString(_cursorIndexOfSeriesName);
        }
        // seriesEpisodeCount is read with getInt and no null check, like the other numeric fields.
        _item.seriesEpisodeCount = _cursor.getInt(_cursorIndexOfSeriesEpisodeCount);
        if (_cursor.isNull(_cursorIndexOfEpisodeUrls)) {
          _item.episodeUrls = null;
        } else {
          _item.episodeUrls = _cursor.getString(_cursorIndexOfEpisodeUrls);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same steps as the other two lookups, reading table_live rows into LiveChannel objects.
  @Override
  public List<LiveChannel> getChannelsByPlayListId(final int playListId) {
    final String _sql = "SELECT * FROM table_live WHERE playListId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, playListId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
      final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_id");
      // stream_icon maps to logoUrl and direct_source to sourceUrl, the same pairings used when
      // binding.
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_icon");
      final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_channel_id");
      final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_sid");
      final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive");
      final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "direct_source");
      final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive_duration");
      final int _cursorIndexOfPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "playListId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final List<LiveChannel> _result = new ArrayList<LiveChannel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiveChannel _item;
        _item = new LiveChannel();
        _item.num = _cursor.getInt(_cursorIndexOfNum);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfStreamType)) {
          _item.streamType = null;
        } else {
          _item.streamType = _cursor.getString(_cursorIndexOfStreamType);
        }
        _item.streamId = _cursor.getInt(_cursorIndexOfStreamId);
        if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
          _item.logoUrl = null;
        } else {
          _item.logoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
        }
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _item.epgChannelId = null;
        } else {
          _item.epgChannelId = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
        if (_cursor.isNull(_cursorIndexOfAdded)) {
          _item.added = null;
        } else {
          _item.added = _cursor.getString(_cursorIndexOfAdded);
        }
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _item.categoryId = null;
        } else {
          _item.categoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        if (_cursor.isNull(_cursorIndexOfCustomSid)) {
          _item.customSid = null;
        } else {
          _item.customSid = _cursor.getString(_cursorIndexOfCustomSid);
        }
        // tvArchive and tvArchiveDuration are read without null checks, like every int field here.
        _item.tvArchive = _cursor.getInt(_cursorIndexOfTvArchive);
        if (_cursor.isNull(_cursorIndexOfSourceUrl)) {
          _item.sourceUrl = null;
        } else {
          _item.sourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
        }
        _item.tvArchiveDuration = _cursor.getInt(_cursorIndexOfTvArchiveDuration);
        _item.playListId = _cursor.getInt(_cursorIndexOfPlayListId);
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and releases the query whether the loop finished or threw.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, because every mapped field above is a primitive or a String and needs
  // no type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
