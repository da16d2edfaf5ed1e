package app.ui;

import com.cz.APlusPlayerTV.Activity.LiveTvListActivity;

import p6.a_2;
import responses.FilmsListResponse;

/**
 * Records FilmsListResponse as its superclass type argument. The activity argument is unused.
 */
public class LiveTvTypeToken extends a_2<FilmsListResponse> {
    public LiveTvTypeToken(LiveTvListActivity activity) {
    }
}
