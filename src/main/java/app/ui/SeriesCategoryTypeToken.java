package app.ui;

import com.cz.APlusPlayerTV.Activity.SettingsActivity;

import java.util.List;

import model.Category;

/**
 * Fixes List<Category> as the type argument; the activity is not stored.
 */
public class SeriesCategoryTypeToken extends p6.a_2<List<Category>> {
    public SeriesCategoryTypeToken(SettingsActivity settingsActivity) {
    }
}
