/*
 * Supplies Gson with the List<Category> type used to parse series categories; the activity
 * argument is ignored.
 */
package app.ui;

import com.cz.APlusPlayerTV.Activity.SettingsActivity;

import java.util.List;

import app.model.Category;

public class SeriesCategoryTypeToken extends com.google.gson.reflect.TypeToken<List<Category>> {
    public SeriesCategoryTypeToken(SettingsActivity settingsActivity) {
    }
}
