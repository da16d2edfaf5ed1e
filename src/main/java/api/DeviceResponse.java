/*
 * Gson fills the public fields by their @SerializedName keys; a key missing from the JSON leaves
 * its field at the default, null for the strings and the list.
 */
package api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The account server's device reply (device check and playlist list): the device's key, app
 * status and expiry, the portal website and the playlists attached to the device.
 */
public class DeviceResponse {

    @SerializedName("device_key")
    public String deviceKey;
    @SerializedName("app_status")
    public String appStatus;
    /**
     * Kept as the raw string; nothing here parses it as a date.
     */
    @SerializedName("expiry_date")
    public String expiryDate;
    @SerializedName("website")
    public String website;
    /**
     * Null, not empty, when the reply has no playlists key, so callers must check before
     * iterating.
     */
    @SerializedName("playlists")
    public List<Playlist> playlists;

    /**
     * A playlist: type "xc" (url is the panel base, with username and password) or "general"
     * (url is the M3U file).
     */
    public static class Playlist {
        /**
         * An int, so a playlist without an id reads as 0.
         */
        @SerializedName("id")
        public int id;
        @SerializedName("name")
        public String name;
        @SerializedName("type")
        public String type;
        @SerializedName("url")
        public String url;
        @SerializedName("username")
        public String username;
        @SerializedName("password")
        public String password;
    }
}
