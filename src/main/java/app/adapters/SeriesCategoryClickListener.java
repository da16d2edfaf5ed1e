package app.adapters;

import android.view.View;
import android.widget.Toast;

import com.cz.APlusPlayerTV.Activity.SeriesActivity;
import com.cz.APlusPlayerTV.Activity.SeriesActivity.CategoryListener;

import utils.AppData;
import app.model.Category;
import app.groups.SeriesGroup;

import java.util.List;

public class SeriesCategoryClickListener implements View.OnClickListener {
    public final SeriesCategoryAdapter adapter;
    public final int position;

    public SeriesCategoryClickListener(SeriesCategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Category category = adapter.categories.get(position);
        // The listener must be a SeriesActivity.CategoryListener, since its activity is read
        // directly. Any other listener type throws ClassCastException.
        SeriesActivity activity = ((CategoryListener) adapter.listener).activity;
        if (activity.isGeneralPlaylist) {
            // Show the series already grouped in memory for this category
            List<SeriesGroup> groups = AppData.seriesGroups;
            // The group of the clicked category is shown; hidden categories leave the list, so
            // its position can differ from the group's. With no groups a toast is shown.
            if (groups != null && groups.size() != 0 && AppData.seriesGroups.size() > position) {
                activity.isFiltered = true;
                for (SeriesGroup group : groups) {
                    if (group.category == category) {
                        activity.setupSeriesGrid(group.items, true);
                    }
                }
            } else {
                Toast.makeText(activity, "No Data Found !", Toast.LENGTH_SHORT).show();
            }
        } else {
            activity.isFiltered = true;
            activity.loadSeries(category.categoryId, true);
        }
        // This is recorded on every click, including when only the toast was shown.
        adapter.selectedPosition = position;
    }
}
