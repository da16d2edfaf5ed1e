/*
 * One body type serves two calls, and only the constructor used tells them apart. The six-argument
 * constructor fills the login fields and nests a DeviceInfo. The three-argument one fills only
 * device_id, device_key and platform at the top level.
 */
package request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the login call (app, device, user id and password) and of the account info call (device
 * id, device key and platform). Gson leaves out the fields a constructor does not set.
 */
public class LoginRequest {
    @SerializedName("app_id")
    public String appId;
    @SerializedName("app_name")
    public String appName;
    @SerializedName("app_version")
    public String appVersion;
    @SerializedName("device_info")
    public DeviceInfo deviceInfo;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("password")
    public String password;
    @SerializedName("device_id")
    public String deviceId;
    @SerializedName("device_key")
    public String deviceKey;
    @SerializedName("platform")
    public String platform;

    /**
     * In the login form deviceId, deviceKey and platform stay null here, so the device's id and
     * platform reach the server only inside device_info.
     */
    public LoginRequest(String appId, String appName, String appVersion, DeviceInfo deviceInfo, String userId, String password) {
        this.appId = appId;
        this.appName = appName;
        this.appVersion = appVersion;
        this.deviceInfo = deviceInfo;
        this.userId = userId;
        this.password = password;
    }

    /**
     * In the account info form every login field stays null, DeviceInfo included.
     */
    public LoginRequest(String deviceId, String deviceKey, String platform) {
        this.deviceId = deviceId;
        this.deviceKey = deviceKey;
        this.platform = platform;
    }
}
