package app.ui;

import com.cz.APlusPlayerTV.Activity.MainActivity;

import model.CategoryItem;

/**
 * Fixes CategoryItem as the type argument; the activity is not stored.
 */
public class MainMovieTypeToken extends p6.a_2<CategoryItem> {
    public MainMovieTypeToken(MainActivity mainActivity) {
    }
}
