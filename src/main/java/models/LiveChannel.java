package models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * A live stream: one item of the panel's get_live_streams reply, the "data" extra of
 * LiveTvActivity and a row of table_live. info and description hold the short EPG shown for it.
 */
@Entity(tableName = "table_live")
public class LiveChannel implements Parcelable {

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
    /**
     * Starts as an empty string. When the key is absent, Gson keeps this default because it builds
     * the object through the no-argument constructor.
     */
    @SerializedName("stream_icon")
    @ColumnInfo(name = "stream_icon")
    public String logoUrl = "";
    @SerializedName("epg_channel_id")
    @ColumnInfo(name = "epg_channel_id")
    public String epgChannelId;
    @SerializedName("added")
    public String added;
    @SerializedName("category_id")
    @ColumnInfo(name = "category_id")
    public String categoryId;
    @SerializedName("custom_sid")
    @ColumnInfo(name = "custom_sid")
    public String customSid;
    @SerializedName("tv_archive")
    @ColumnInfo(name = "tv_archive")
    public int tvArchive;
    @SerializedName("direct_source")
    @ColumnInfo(name = "direct_source")
    public String sourceUrl = "";
    @SerializedName("tv_archive_duration")
    @ColumnInfo(name = "tv_archive_duration")
    public int tvArchiveDuration;
    /**
     * Has no SerializedName and no matching key, so parsing leaves it 0; Room stores it in a
     * column named playListId.
     */
    public int playListId;
    /**
     * With autoGenerate, Room treats an id of 0 as unset and assigns a new key on insert, so
     * freshly parsed channels get fresh ids. The panel's own identifier is streamId, not id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "ID")
    public int id;
    /**
     * Excluded from table_live, so after a database round trip this field and description fall
     * back to "".
     */
    @Ignore
    public String info = "";
    @Ignore
    public String description = "";

    public LiveChannel() {
    }

    /**
     * Sets only these five fields; num, streamType, the archive fields and playListId stay at 0 or
     * null.
     */
    public LiveChannel(String name, String logoUrl, String sourceUrl, String categoryId, int streamId) {
        this.name = name;
        this.logoUrl = logoUrl;
        this.sourceUrl = sourceUrl;
        this.categoryId = categoryId;
        this.streamId = streamId;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A new field must be inserted at
     * the same position in both methods; otherwise every later value lands in the wrong field or
     * is read as the wrong type.
     */
    public LiveChannel(Parcel in) {
        num = in.readInt();
        name = in.readString();
        streamType = in.readString();
        streamId = in.readInt();
        logoUrl = in.readString();
        epgChannelId = in.readString();
        added = in.readString();
        categoryId = in.readString();
        customSid = in.readString();
        tvArchive = in.readInt();
        sourceUrl = in.readString();
        tvArchiveDuration = in.readInt();
        playListId = in.readInt();
        id = in.readInt();
        info = in.readString();
        description = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(num);
        dest.writeString(name);
        dest.writeString(streamType);
        dest.writeInt(streamId);
        dest.writeString(logoUrl);
        dest.writeString(epgChannelId);
        dest.writeString(added);
        dest.writeString(categoryId);
        dest.writeString(customSid);
        dest.writeInt(tvArchive);
        dest.writeString(sourceUrl);
        dest.writeInt(tvArchiveDuration);
        dest.writeInt(playListId);
        dest.writeInt(id);
        dest.writeString(info);
        dest.writeString(description);
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field by name to rebuild a LiveChannel, or an array of
     * them, from a parcel.
     */
    public static final Creator<LiveChannel> CREATOR = new Creator<LiveChannel>() {
        @Override
        public LiveChannel createFromParcel(Parcel in) {
            return new LiveChannel(in);
        }

        @Override
        public LiveChannel[] newArray(int size) {
            return new LiveChannel[size];
        }
    };
}
