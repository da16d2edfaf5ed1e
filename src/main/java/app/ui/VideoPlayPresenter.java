package app.ui;

import com.cz.APlusPlayerTV.Activity.VideoPlayActivity;

import com.google.gson.reflect.TypeToken;
import responses.FilmsListResponse;

/**
 * Type token for a FilmsListResponse used by VideoPlayActivity.
 */
public class VideoPlayPresenter extends TypeToken<FilmsListResponse> {

    /**
     * The activity parameter is neither stored nor used by this constructor.
     */
    public VideoPlayPresenter(VideoPlayActivity activity) {
    }
}
