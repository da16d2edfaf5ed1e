/*
 * Declares favourites storage for three tables: films in table_movies, series in table_series and
 * live channels in table_live. Each table has a lookup by playListId, an insert that replaces a
 * conflicting row, and a delete. The delete matches only the stream or series id, whatever the
 * playlist.
 */
package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import app.models.Film;
import models.LiveChannel;
import models.SeriesItem;

/**
 * Favourites of the current playlist: films, series and live channels.
 */
@Dao
public interface MediaDao {

    @Query("SELECT * FROM table_movies WHERE playListId = :playListId")
    List<Film> getFilmsByPlayListId(int playListId);

    /**
     * REPLACE means that inserting an entity whose key already exists overwrites that row instead
     * of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addMovie(Film film);

    @Query("DELETE FROM table_movies WHERE stream_id = :streamId")
    void removeMovie(int streamId);

    @Query("SELECT * FROM table_series WHERE playListId = :playListId")
    List<SeriesItem> getSeriesByPlayListId(int playListId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addSeries(SeriesItem series);

    /**
     * Removes every row with this series_id, across all playlists.
     */
    @Query("DELETE FROM table_series WHERE series_id = :seriesId")
    void removeSeries(int seriesId);

    @Query("SELECT * FROM table_live WHERE playListId = :playListId")
    List<LiveChannel> getChannelsByPlayListId(int playListId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addChannel(LiveChannel channel);

    @Query("DELETE FROM table_live WHERE stream_id = :streamId")
    void removeChannel(int streamId);
}
