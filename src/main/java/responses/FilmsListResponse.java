package responses;

import com.google.gson.annotations.SerializedName;

/**
 * The account server's login reply, kept in preferences under AppData.RESPONSE_KEY.
 */
public class FilmsListResponse {

    @SerializedName("message")
    public String message;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("device_key")
    public String deviceKey;
    @SerializedName("app_status")
    public String appStatus;
    @SerializedName("expiry_date")
    public String expiryDate;
    @SerializedName("website")
    public String website;
}
