package app.ui;

import com.cz.APlusPlayerTV.Activity.MainActivity;

import com.google.gson.reflect.TypeToken;

import responses.FilmsListResponse;

/**
 * Fixes FilmsListResponse as the type argument; the activity is not stored.
 */
public class MainListTypeToken extends TypeToken<FilmsListResponse> {
    public MainListTypeToken(MainActivity mainActivity) {
    }
}
