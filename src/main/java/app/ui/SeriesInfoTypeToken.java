package app.ui;

import com.cz.APlusPlayerTV.Activity.SeriesDetailsActivity;

import models.SeriesInfo;
import p6.a_2;

/**
 * Records SeriesInfo as its superclass type argument. The activity argument is unused.
 */
public class SeriesInfoTypeToken extends a_2<SeriesInfo> {
    public SeriesInfoTypeToken(SeriesDetailsActivity activity) {
    }
}
