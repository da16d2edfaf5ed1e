/*
 * Gson turns an instance into a JSON body with the keys user_id, password and platform. The one
 * constructor sets all three, so the body carries every key unless a null is passed in.
 */
package request;

import com.google.gson.annotations.SerializedName;

/**
 * User id and password of the account signed in on this device (logout).
 */
public class DeviceAuthRequest {
    @SerializedName("user_id")
    public String userId;
    @SerializedName("password")
    public String password;
    @SerializedName("platform")
    public String platform;

    public DeviceAuthRequest(String userId, String password, String platform) {
        this.userId = userId;
        this.password = password;
        this.platform = platform;
    }
}
