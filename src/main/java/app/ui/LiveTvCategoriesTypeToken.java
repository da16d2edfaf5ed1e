/*
 * The activity argument is not kept; nothing is added to TypeToken, so it acts as any TypeToken of
 * List<LiveCategory>.
 */
package app.ui;

import com.cz.APlusPlayerTV.Activity.LiveTvListActivity;

import com.google.gson.reflect.TypeToken;
import models.LiveCategory;

import java.util.List;

/**
 * Subclassed so List<LiveCategory> is available as a Type for JSON parsing.
 */
public class LiveTvCategoriesTypeToken extends TypeToken<List<LiveCategory>> {
    public LiveTvCategoriesTypeToken(LiveTvListActivity activity) {
    }
}
