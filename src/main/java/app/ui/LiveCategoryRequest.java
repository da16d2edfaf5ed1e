package app.ui;

import com.cz.APlusPlayerTV.Activity.LiveTvListActivity;

import com.google.gson.reflect.TypeToken;
import models.LiveChannel;

import java.util.List;

/**
 * ResponseHandler parses live channel bodies as this List<LiveChannel> type.
 */
public class LiveCategoryRequest extends TypeToken<List<LiveChannel>> {
    public LiveCategoryRequest(LiveTvListActivity activity) {
    }
}
