/*
 * Serves three mappings at once: Gson reads panel JSON through the @SerializedName keys, Room
 * stores each film as a table_movies row under the @ColumnInfo names (or the field name where none
 * is given), and the Parcel constructor with writeToParcel carries it between screens. Adding or
 * changing a field means updating all three, or one mapping silently loses it.
 */
package app.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * A VOD stream: one item of the panel's get_vod_streams reply, the "data" extra of
 * FilmDetailActivity and a row of table_movies.
 */
@Entity(tableName = "table_movies")
public class Film implements Parcelable {

    @SerializedName("direct_source")
    @ColumnInfo(name = "direct_source")
    public String directSource;
    @SerializedName("num")
    public int num;
    @SerializedName("name")
    public String name;
    @SerializedName("stream_type")
    @ColumnInfo(name = "stream_type")
    public String streamType;
    @SerializedName("stream_id")
    @ColumnInfo(name = "stream_id")
    public int streamId;
    @SerializedName("stream_icon")
    @ColumnInfo(name = "stream_icon")
    public String image;
    @SerializedName("rating")
    public String rating;
    /**
     * A missing rating_5based key leaves 0.0, the same as a real zero rating.
     */
    @SerializedName("rating_5based")
    @ColumnInfo(name = "rating_5based")
    public double rating5based;
    @SerializedName("added")
    public String added;
    @SerializedName("category_id")
    @ColumnInfo(name = "category_id")
    public String categoryId;
    @SerializedName("container_extension")
    @ColumnInfo(name = "container_extension")
    public String containerExtension;
    @SerializedName("custom_sid")
    @ColumnInfo(name = "custom_sid")
    public String customSid;
    /**
     * No annotation, so both Gson's JSON key and Room's column are playListId; PlaylistParseTask
     * fills it from the playlist being parsed.
     */
    public int playListId;
    /**
     * With autoGenerate, a film inserted with id 0 gets the next id from the database; this local
     * key is unrelated to streamId.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "ID")
    public int id;

    public Film() {
    }

    /**
     * Must read in exactly writeToParcel's order and types; reading image and rating the other way
     * round, both strings, swaps them silently.
     */
    public Film(Parcel in) {
        directSource = in.readString();
        num = in.readInt();
        name = in.readString();
        streamType = in.readString();
        streamId = in.readInt();
        image = in.readString();
        rating = in.readString();
        rating5based = in.readDouble();
        added = in.readString();
        categoryId = in.readString();
        containerExtension = in.readString();
        customSid = in.readString();
        playListId = in.readInt();
        id = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(directSource);
        dest.writeInt(num);
        dest.writeString(name);
        dest.writeString(streamType);
        dest.writeInt(streamId);
        dest.writeString(image);
        dest.writeString(rating);
        dest.writeDouble(rating5based);
        dest.writeString(added);
        dest.writeString(categoryId);
        dest.writeString(containerExtension);
        dest.writeString(customSid);
        dest.writeInt(playListId);
        dest.writeInt(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable needs this public static CREATOR to rebuild single films and arrays from a
     * Parcel.
     */
    public static final Creator<Film> CREATOR = new Creator<Film>() {
        @Override
        public Film createFromParcel(Parcel in) {
            return new Film(in);
        }

        @Override
        public Film[] newArray(int size) {
            return new Film[size];
        }
    };
}
