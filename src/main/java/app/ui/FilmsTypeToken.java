package app.ui;

import com.cz.APlusPlayerTV.Activity.FilmsActivity;

import responses.UserLoginResponse;

/**
 * Fixes UserLoginResponse as the type argument; the activity is not stored.
 */
public class FilmsTypeToken extends com.google.gson.reflect.TypeToken<UserLoginResponse> {
    public FilmsTypeToken(FilmsActivity filmsActivity) {
    }
}
