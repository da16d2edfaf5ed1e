package app.ui;

import com.cz.APlusPlayerTV.Activity.FilmsActivity;

import java.util.ArrayList;

import app.models.Film;
import p6.a_2;

/**
 * Type token for a list of films used by FilmsActivity.
 */
public class FilmsListPresenter extends a_2<ArrayList<Film>> {

    /**
     * The activity parameter is neither stored nor used by this constructor.
     */
    public FilmsListPresenter(FilmsActivity activity) {
    }
}
