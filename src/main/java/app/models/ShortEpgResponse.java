/*
 * Gson fills epgListings by JSON key; each listing keeps start and stop as the long numbers sent,
 * with no time conversion here.
 */
package app.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The panel's get_short_epg reply. The title arrives base64-encoded.
 */
public class ShortEpgResponse {

    @SerializedName("epg_listings")
    public List<EpgListing> epgListings;

    public static class EpgListing {
        @SerializedName("title")
        public String title;
        @SerializedName("start_timestamp")
        public long startTimestamp;
        @SerializedName("stop_timestamp")
        public long stopTimestamp;
    }
}
