/*
 * Resets the series screen to all categories: a general playlist rebuilds the grid from every
 * group held in AppData, while a filtered view calls loadSeries with category "0" and resets the
 * category label.
 */
package app.ui;

import android.view.View;

import com.cz.APlusPlayerTV.Activity.SeriesActivity;

import utils.AppData;
import app.groups.SeriesGroup;
import models.SeriesItem;

import java.util.ArrayList;

public class SeriesCategoryClickListener implements View.OnClickListener {
    public final SeriesActivity activity;

    public SeriesCategoryClickListener(SeriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isGeneralPlaylist) {
            activity.showLoadingDialog();
            if (AppData.seriesGroups != null) {
                ArrayList<SeriesItem> list = new ArrayList<>();
                for (SeriesGroup item : AppData.seriesGroups) {
                    list.addAll(item.items);
                }
                activity.setupSeriesGrid(list, true);
            }
            // The dialog shown above is dismissed here even when no groups exist, since nothing
            // else closes it on this path.
            if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                activity.loadingDialog.dismiss();
            }
        } else if (activity.isFiltered) {
            activity.showLoadingDialog();
            activity.loadSeries("0", true);
            activity.binding.txtCategory.setText("Select a Category");
        }
    }
}
