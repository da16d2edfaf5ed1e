/*
 * Keeps seriesHideList in step with the series category checkboxes and saves the whole list under
 * "seriesHideList" after every toggle.
 */
package app.ui;

import android.util.Log;

import com.cz.APlusPlayerTV.Activity.SettingsActivity;

import java.util.ArrayList;

import app.adapters.HideSeriesCategoryAdapter;
import app.model.Category;

public class SeriesHideToggleListener implements HideSeriesCategoryAdapter.HideCheckListener {
    public final SettingsActivity activity;
    public SeriesHideToggleListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public void onSeriesChecked(int position, Category category, boolean isChecked) {
        ArrayList<String> seriesList = this.activity.seriesHideList;
        String catName = category.name;
        // Names are matched by equals. Unchecking removes only the first equal name, and checking
        // a name already present adds a duplicate.
        if (!isChecked) {
            seriesList.remove(catName);
        } else {
            seriesList.add(catName);
        }
        activity.preferenceHelper.putList("seriesHideList", activity.seriesHideList);
        // The size logged is that of the list just updated.
        Log.e("array", "" + this.activity.seriesHideList.size());
    }
}
