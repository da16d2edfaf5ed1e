package app.ui;

import com.cz.APlusPlayerTV.Activity.FilmsActivity;

import java.util.ArrayList;

import app.models.Category;
import p6.a_2;

/**
 * Type token for a list of categories used by FilmsActivity.
 */
public class FilmsCategoryPresenter extends a_2<ArrayList<Category>> {

    /**
     * The activity parameter is neither stored nor used by this constructor.
     */
    public FilmsCategoryPresenter(FilmsActivity activity) {
    }
}
