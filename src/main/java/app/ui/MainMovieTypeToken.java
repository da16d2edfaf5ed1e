package app.ui;

import com.cz.APlusPlayerTV.Activity.MainActivity;

import com.google.gson.reflect.TypeToken;

import model.CategoryItem;

/**
 * Fixes CategoryItem as the type argument; the activity is not stored.
 */
public class MainMovieTypeToken extends TypeToken<CategoryItem> {
    public MainMovieTypeToken(MainActivity mainActivity) {
    }
}
