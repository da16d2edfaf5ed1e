/*
 * Gson type token for SeriesInfo, used by SeriesDetailsResponseHandler to parse the series reply.
 */
package app.ui;

import com.cz.APlusPlayerTV.Activity.SeriesDetailsActivity;

import models.SeriesInfo;
import com.google.gson.reflect.TypeToken;

public class SeriesInfoTypeToken extends TypeToken<SeriesInfo> {
    public SeriesInfoTypeToken(SeriesDetailsActivity activity) {
    }
}
