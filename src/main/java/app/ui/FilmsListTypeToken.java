package app.ui;

import com.cz.APlusPlayerTV.Activity.FilmsActivity;

import java.util.ArrayList;

import app.models.Film;
import com.google.gson.reflect.TypeToken;

/**
 * Type token for a list of films used by FilmsActivity.
 */
public class FilmsListTypeToken extends TypeToken<ArrayList<Film>> {

    /**
     * The activity parameter is neither stored nor used by this constructor.
     */
    public FilmsListTypeToken(FilmsActivity activity) {
    }
}
