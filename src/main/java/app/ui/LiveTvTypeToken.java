package app.ui;

import com.cz.APlusPlayerTV.Activity.LiveTvListActivity;

import com.google.gson.reflect.TypeToken;
import responses.UserLoginResponse;

/**
 * Records UserLoginResponse as its superclass type argument. The activity argument is unused.
 */
public class LiveTvTypeToken extends TypeToken<UserLoginResponse> {
    public LiveTvTypeToken(LiveTvListActivity activity) {
    }
}
