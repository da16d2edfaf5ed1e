package model;

import com.google.gson.annotations.SerializedName;

/**
 * The panel's player_api.php reply without an action: user_info and server_info.
 */
public class CategoryItem {

    @SerializedName("user_info")
    public UserInfo userInfo;
    @SerializedName("server_info")
    public ServerInfo serverInfo;

    public static class UserInfo {
        @SerializedName("username")
        public String username;
        @SerializedName("password")
        public String password;
        @SerializedName("auth")
        public int auth;
        @SerializedName("status")
        public String status;
        @SerializedName("exp_date")
        public String expDate;
        @SerializedName("max_connections")
        public String maxConnections;
    }

    public static class ServerInfo {
        @SerializedName("url")
        public String url;
        @SerializedName("port")
        public String port;
        @SerializedName("server_protocol")
        public String serverProtocol;
    }
}
