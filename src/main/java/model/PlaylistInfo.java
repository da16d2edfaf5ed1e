/*
 * Gson binds only user_info.exp_date from this reply, kept as a raw string; other keys in the JSON
 * are ignored.
 */
package model;

import com.google.gson.annotations.SerializedName;

/**
 * The panel's player_api.php reply without an action: user_info.
 */
public class PlaylistInfo {

    @SerializedName("user_info")
    public UserInfo userInfo;

    public static class UserInfo {
        @SerializedName("exp_date")
        public String expDate;
    }
}
