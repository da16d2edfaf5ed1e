package app.ui;

import com.cz.APlusPlayerTV.Activity.SeriesDetailsActivity;

import com.google.gson.reflect.TypeToken;
import responses.UserLoginResponse;

/**
 * Records UserLoginResponse as its superclass type argument. The activity argument is unused.
 */
public class SeriesDetailsTypeToken extends TypeToken<UserLoginResponse> {
    public SeriesDetailsTypeToken(SeriesDetailsActivity activity) {
    }
}
