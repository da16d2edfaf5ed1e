package app.ui;

import com.cz.APlusPlayerTV.Activity.LiveTvListActivity;

import com.google.gson.reflect.TypeToken;
import responses.FilmsListResponse;

/**
 * Records FilmsListResponse as its superclass type argument. The activity argument is unused.
 */
public class LiveTvTypeToken extends TypeToken<FilmsListResponse> {
    public LiveTvTypeToken(LiveTvListActivity activity) {
    }
}
