package app.ui;

import com.cz.APlusPlayerTV.Activity.LiveTvListActivity;

import app.models.LiveChannel;
import types.TypeCapture;

import java.util.List;

/**
 * ResponseHandler parses live channel bodies as this List<LiveChannel> type.
 */
public class LiveCategoryRequest extends TypeCapture<List<LiveChannel>> {
    public LiveCategoryRequest(LiveTvListActivity activity) {
    }
}
