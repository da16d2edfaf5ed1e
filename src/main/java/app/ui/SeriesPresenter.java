package app.ui;

import com.cz.APlusPlayerTV.Activity.SeriesActivity;

import com.google.gson.reflect.TypeToken;
import responses.FilmsListResponse;

/**
 * Type token for a FilmsListResponse used by SeriesActivity.
 */
public class SeriesPresenter extends TypeToken<FilmsListResponse> {

    /**
     * The activity parameter is neither stored nor used by this constructor.
     */
    public SeriesPresenter(SeriesActivity activity) {
    }
}
