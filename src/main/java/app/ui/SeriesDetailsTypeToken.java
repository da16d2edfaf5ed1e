package app.ui;

import com.cz.APlusPlayerTV.Activity.SeriesDetailsActivity;

import com.google.gson.reflect.TypeToken;
import responses.FilmsListResponse;

/**
 * Records FilmsListResponse as its superclass type argument. The activity argument is unused.
 */
public class SeriesDetailsTypeToken extends TypeToken<FilmsListResponse> {
    public SeriesDetailsTypeToken(SeriesDetailsActivity activity) {
    }
}
