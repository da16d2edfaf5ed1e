package app.ui;

import com.cz.APlusPlayerTV.Activity.LiveTvActivity;

import com.google.gson.reflect.TypeToken;
import responses.FilmsListResponse;

/**
 * Type token for a FilmsListResponse used by LiveTvActivity.
 */
public class LiveTvPresenter extends TypeToken<FilmsListResponse> {

    /**
     * The activity parameter is neither stored nor used by this constructor.
     */
    public LiveTvPresenter(LiveTvActivity activity) {
    }
}
