/*
 * Replaces SeriesActivity's series with those stored in the database for the current "playListId"
 * preference. It then shows them in the grid and sets the activity's isFiltered flag.
 */
package app.ui;

import android.view.View;

import com.cz.APlusPlayerTV.Activity.SeriesActivity;

import java.util.ArrayList;

import utils.PrefUtils;

/**
 * Loads the stored series of the current playlist into SeriesActivity.
 */
public class SeriesRefreshClickListener implements View.OnClickListener {
    
    public final SeriesActivity activity;

    public SeriesRefreshClickListener(SeriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The old list object is emptied before seriesList is pointed at the newly queried list,
        // so any other holder of the old list sees it empty.
        activity.seriesList.clear();
        activity.seriesList = (ArrayList) activity.database.getDao()
                .getSeriesByPlayListId(PrefUtils.getInt(activity.getApplicationContext(),
                        "playListId"));
        activity.setupSeriesGrid(activity.seriesList, true);
        // isFiltered is set only after the grid has been built from the stored series.
        activity.isFiltered = true;
    }
}
