/*
 * Gson fills the fields from the reply's snake_case keys. A missing key leaves its field null, and
 * every value, the expiry date included, stays a string.
 */
package response;

import com.google.gson.annotations.SerializedName;

/**
 * The account server's reply to logout and to the account info request.
 */
public class AccountInfoResponse {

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
}
