/*
 * Gson reads only user_id and expiry_date from the reply, drops every other key, and keeps both
 * values as strings.
 */
package responses;

import com.google.gson.annotations.SerializedName;

/**
 * The account server's login reply, kept in preferences under AppData.LOGIN_RESPONSE_KEY.
 */
public class UserLoginResponse {

    @SerializedName("user_id")
    public String userId;
    @SerializedName("expiry_date")
    public String expiryDate;
}
