package app.ui;

import com.cz.APlusPlayerTV.Activity.SeriesActivity;

import app.models.Category;
import types.TypeCapture;

import java.util.List;

/**
 * Subclassed so List<Category> is available as a Type for JSON parsing.
 */
public class SeriesCategoryRequest extends TypeCapture<List<Category>> {
    public SeriesCategoryRequest(SeriesActivity activity) {
    }
}
