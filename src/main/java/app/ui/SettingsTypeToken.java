package app.ui;

import com.cz.APlusPlayerTV.Activity.SettingsActivity;

import com.google.gson.reflect.TypeToken;
import responses.UserLoginResponse;

/**
 * Type token for a UserLoginResponse used by SettingsActivity.
 */
public class SettingsTypeToken extends TypeToken<UserLoginResponse> {

    /**
     * The activity parameter is neither stored nor used by this constructor.
     */
    public SettingsTypeToken(SettingsActivity activity) {
    }
}
