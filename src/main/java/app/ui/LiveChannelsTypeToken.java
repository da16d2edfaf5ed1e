/*
 * The activity argument is not kept; getType() reads List<LiveChannel> from this subclass's
 * generic superclass.
 */
package app.ui;

import com.cz.APlusPlayerTV.Activity.LiveTvListActivity;

import com.google.gson.reflect.TypeToken;
import models.LiveChannel;

import java.util.List;

/**
 * ResponseHandler parses live channel bodies as this List<LiveChannel> type.
 */
public class LiveChannelsTypeToken extends TypeToken<List<LiveChannel>> {
    public LiveChannelsTypeToken(LiveTvListActivity activity) {
    }
}
