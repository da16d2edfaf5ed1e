package app.ui;

import com.cz.APlusPlayerTV.Activity.VideoPlayActivity;

import com.google.gson.reflect.TypeToken;
import responses.UserLoginResponse;

/**
 * Type token for a UserLoginResponse used by VideoPlayActivity.
 */
public class VideoPlayTypeToken extends TypeToken<UserLoginResponse> {

    /**
     * The activity parameter is neither stored nor used by this constructor.
     */
    public VideoPlayTypeToken(VideoPlayActivity activity) {
    }
}
