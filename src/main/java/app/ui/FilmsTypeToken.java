package app.ui;

import com.cz.APlusPlayerTV.Activity.FilmsActivity;

import responses.FilmsListResponse;

/**
 * Fixes FilmsListResponse as the type argument; the activity is not stored.
 */
public class FilmsTypeToken extends com.google.gson.reflect.TypeToken<FilmsListResponse> {
    public FilmsTypeToken(FilmsActivity filmsActivity) {
    }
}
