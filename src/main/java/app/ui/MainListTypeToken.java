package app.ui;

import com.cz.APlusPlayerTV.Activity.MainActivity;

import response.FilmsListResponse;

/**
 * Fixes FilmsListResponse as the type argument; the activity is not stored.
 */
public class MainListTypeToken extends p6.a_2<FilmsListResponse> {
    public MainListTypeToken(MainActivity mainActivity) {
    }
}
