/*
 * Captures List<Category> as a Type that Gson reads from the subclass's generic superclass, for
 * parsing a category array.
 */
package app.ui;

import com.cz.APlusPlayerTV.Activity.SeriesActivity;

import app.model.Category;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Subclassed so List<Category> is available as a Type for JSON parsing.
 */
public class SeriesCategoriesTypeToken extends TypeToken<List<Category>> {
    public SeriesCategoriesTypeToken(SeriesActivity activity) {
    }
}
