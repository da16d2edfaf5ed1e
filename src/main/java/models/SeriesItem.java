package models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * A series: one item of the panel's get_series reply (and the "info" of get_series_info), the
 * "data" extra of SeriesDetailsActivity and a row of table_series. General playlists fill
 * season and episodeUrls (a JSON list of episode URLs).
 */
@Entity(tableName = "table_series")
public class SeriesItem implements Parcelable {

    @SerializedName("stream_type")
    @ColumnInfo(name = "stream_type")
    public String streamType;
    @SerializedName("num")
    public int num;
    @SerializedName("name")
    public String name;
    @SerializedName("series_id")
    @ColumnInfo(name = "series_id")
    public int seriesId;
    @SerializedName("cover")
    @ColumnInfo(name = "cover")
    public String imageUrl;
    @SerializedName("plot")
    public String plot;
    @SerializedName("cast")
    public String cast;
    @SerializedName("director")
    public String director;
    @SerializedName("genre")
    public String genre;
    /**
     * This key is camelCase, unlike the snake_case keys around it, so JSON that spells it
     * release_date leaves the field null.
     */
    @SerializedName("releaseDate")
    public String releaseDate;
    @SerializedName("last_modified")
    @ColumnInfo(name = "last_modified")
    public String lastModified;
    /**
     * rating keeps the raw string, while rating5based is read as a double and stays 0.0 when the
     * key is missing.
     */
    @SerializedName("rating")
    public String rating;
    @SerializedName("rating_5based")
    @ColumnInfo(name = "rating_5based")
    public double rating5based;
    @SerializedName("youtube_trailer")
    @ColumnInfo(name = "youtube_trailer")
    public String youtubeTrailer;
    @SerializedName("episode_run_time")
    @ColumnInfo(name = "episode_run_time")
    public String episodeRunTime;
    @SerializedName("category_id")
    @ColumnInfo(name = "category_id")
    public String categoryId;
    @SerializedName("direct_source")
    @ColumnInfo(name = "direct_source")
    public String directSource;
    /**
     * The column is named playListId, spelled differently from the field. No SerializedName is
     * given, so Gson leaves it 0 unless the JSON has a playlistId key.
     */
    @ColumnInfo(name = "playListId")
    public int playlistId;
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "ID")
    public int id;
    /**
     * seriesName and seriesEpisodeCount have no SerializedName. Gson therefore matches them to
     * keys with the same names, and Room stores them under those names too.
     */
    public String seriesName;
    public int seriesEpisodeCount;
    /**
     * Stored under the column seriesEpisodesList, a name that differs from the field, so queries
     * must use the column name.
     */
    @ColumnInfo(name = "seriesEpisodesList")
    public String episodeUrls;
    /**
     * Ignored by Room, so it is null after loading from table_series even if it was set before
     * insert.
     */
    @Ignore
    public String season;

    public SeriesItem() {
    }

    /**
     * Reads fields in the same order as writeToParcel. rating5based is the only double and sits
     * thirteenth, so a misplaced field shifts it into a string read.
     */
    public SeriesItem(Parcel in) {
        streamType = in.readString();
        num = in.readInt();
        name = in.readString();
        seriesId = in.readInt();
        imageUrl = in.readString();
        plot = in.readString();
        cast = in.readString();
        director = in.readString();
        genre = in.readString();
        releaseDate = in.readString();
        lastModified = in.readString();
        rating = in.readString();
        rating5based = in.readDouble();
        youtubeTrailer = in.readString();
        episodeRunTime = in.readString();
        categoryId = in.readString();
        directSource = in.readString();
        playlistId = in.readInt();
        id = in.readInt();
        seriesName = in.readString();
        seriesEpisodeCount = in.readInt();
        episodeUrls = in.readString();
        season = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(streamType);
        dest.writeInt(num);
        dest.writeString(name);
        dest.writeInt(seriesId);
        dest.writeString(imageUrl);
        dest.writeString(plot);
        dest.writeString(cast);
        dest.writeString(director);
        dest.writeString(genre);
        dest.writeString(releaseDate);
        dest.writeString(lastModified);
        dest.writeString(rating);
        dest.writeDouble(rating5based);
        dest.writeString(youtubeTrailer);
        dest.writeString(episodeRunTime);
        dest.writeString(categoryId);
        dest.writeString(directSource);
        dest.writeInt(playlistId);
        dest.writeInt(id);
        dest.writeString(seriesName);
        dest.writeInt(seriesEpisodeCount);
        dest.writeString(episodeUrls);
        dest.writeString(season);
    }

    /**
     * Nothing written refers to a file descriptor, so 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this field by name when unparcelling a SeriesItem, including the "data"
     * extra.
     */
    public static final Creator<SeriesItem> CREATOR = new Creator<SeriesItem>() {
        @Override
        public SeriesItem createFromParcel(Parcel in) {
            return new SeriesItem(in);
        }

        @Override
        public SeriesItem[] newArray(int size) {
            return new SeriesItem[size];
        }
    };
}
