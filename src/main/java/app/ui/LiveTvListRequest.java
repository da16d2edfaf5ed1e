package app.ui;

import com.cz.APlusPlayerTV.Activity.LiveTvListActivity;

import app.models.Channel;
import types.TypeCapture;

import java.util.List;

/**
 * Subclassed so List<Channel> is available as a Type for JSON parsing.
 */
public class LiveTvListRequest extends TypeCapture<List<Channel>> {
    public LiveTvListRequest(LiveTvListActivity activity) {
    }
}
