/*
 * Gson type token for List<Category>, so a JSON array can be read as a typed list of categories.
 */
package app.ui;

import com.cz.APlusPlayerTV.Activity.SettingsActivity;

import java.util.List;

import app.model.Category;
import com.google.gson.reflect.TypeToken;

public class SettingsListTypeToken extends TypeToken<List<Category>> {
    public SettingsListTypeToken(SettingsActivity activity) {
    }
}
