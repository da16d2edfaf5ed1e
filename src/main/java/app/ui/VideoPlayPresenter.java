package app.ui;

import com.cz.APlusPlayerTV.Activity.VideoPlayActivity;

import p6.a_2;
import app.responses.FilmsListResponse;

/**
 * Type token for a FilmsListResponse used by VideoPlayActivity.
 */
public class VideoPlayPresenter extends a_2<FilmsListResponse> {

    /**
     * The activity parameter is neither stored nor used by this constructor.
     */
    public VideoPlayPresenter(VideoPlayActivity activity) {
    }
}
