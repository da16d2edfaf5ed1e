package app.ui;

import com.cz.APlusPlayerTV.Activity.SeriesActivity;

import com.google.gson.reflect.TypeToken;
import responses.UserLoginResponse;

/**
 * Type token for a UserLoginResponse used by SeriesActivity.
 */
public class SeriesTypeToken extends TypeToken<UserLoginResponse> {

    /**
     * The activity parameter is neither stored nor used by this constructor.
     */
    public SeriesTypeToken(SeriesActivity activity) {
    }
}
