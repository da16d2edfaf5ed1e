package app.ui;

import com.cz.APlusPlayerTV.Activity.SeriesActivity;

import java.util.List;

import models.SeriesItem;
import p6.a_2;

/**
 * Records List<SeriesItem> as its superclass type argument. The activity argument is unused.
 */
public class SeriesListTypeToken extends a_2<List<SeriesItem>> {
    public SeriesListTypeToken(SeriesActivity activity) {
    }
}
