package app.ui;

import com.cz.APlusPlayerTV.Activity.FilmsActivity;

import response.FilmsListResponse;

/**
 * Fixes FilmsListResponse as the type argument; the activity is not stored.
 */
public class FilmsTypeToken extends p6.a_2<FilmsListResponse> {
    public FilmsTypeToken(FilmsActivity filmsActivity) {
    }
}
