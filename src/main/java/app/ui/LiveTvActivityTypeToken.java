package app.ui;

import com.cz.APlusPlayerTV.Activity.LiveTvActivity;

import com.google.gson.reflect.TypeToken;
import responses.UserLoginResponse;

/**
 * Type token for a UserLoginResponse used by LiveTvActivity.
 */
public class LiveTvActivityTypeToken extends TypeToken<UserLoginResponse> {

    /**
     * The activity parameter is neither stored nor used by this constructor.
     */
    public LiveTvActivityTypeToken(LiveTvActivity activity) {
    }
}
