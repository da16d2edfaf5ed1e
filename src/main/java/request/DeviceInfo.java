/*
 * Gson nests this object under device_info in the login body, writing its fields as name,
 * device_id and platform, all of them set by the one constructor.
 */
package request;

import com.google.gson.annotations.SerializedName;

/**
 * The device part of a login request.
 */
public class DeviceInfo {
    @SerializedName("name")
    public String name;
    @SerializedName("device_id")
    public String deviceId;
    @SerializedName("platform")
    public String platform;

    public DeviceInfo(String name, String deviceId, String platform) {
        this.name = name;
        this.deviceId = deviceId;
        this.platform = platform;
    }
}
