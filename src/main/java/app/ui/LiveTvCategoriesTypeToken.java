package app.ui;

import com.cz.APlusPlayerTV.Activity.LiveTvListActivity;

import com.google.gson.reflect.TypeToken;
import models.Channel;

import java.util.List;

/**
 * Subclassed so List<Channel> is available as a Type for JSON parsing.
 */
public class LiveTvCategoriesTypeToken extends TypeToken<List<Channel>> {
    public LiveTvCategoriesTypeToken(LiveTvListActivity activity) {
    }
}
