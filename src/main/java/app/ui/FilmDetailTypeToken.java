/*
 * Gson type token whose getType() yields UserLoginResponse; it keeps nothing from the film detail
 * activity it receives.
 */
package app.ui;

import com.cz.APlusPlayerTV.Activity.FilmDetailActivity;

import com.google.gson.reflect.TypeToken;
import responses.UserLoginResponse;

public class FilmDetailTypeToken extends TypeToken<UserLoginResponse> {
    public FilmDetailTypeToken(FilmDetailActivity activity) {
    }
}
