package app.ui;

import com.cz.APlusPlayerTV.Activity.FilmsActivity;

import java.util.ArrayList;

import app.model.Category;
import com.google.gson.reflect.TypeToken;

/**
 * Type token for a list of categories used by FilmsActivity.
 */
public class FilmsCategoryTypeToken extends TypeToken<ArrayList<Category>> {

    /**
     * The activity parameter is neither stored nor used by this constructor.
     */
    public FilmsCategoryTypeToken(FilmsActivity activity) {
    }
}
