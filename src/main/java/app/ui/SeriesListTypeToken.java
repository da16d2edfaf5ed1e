/*
 * Gson type token for List<SeriesItem>, capturing the element type that a plain class literal
 * would lose.
 */
package app.ui;

import com.cz.APlusPlayerTV.Activity.SeriesActivity;

import java.util.List;

import models.SeriesItem;
import com.google.gson.reflect.TypeToken;

public class SeriesListTypeToken extends TypeToken<List<SeriesItem>> {
    public SeriesListTypeToken(SeriesActivity activity) {
    }
}
