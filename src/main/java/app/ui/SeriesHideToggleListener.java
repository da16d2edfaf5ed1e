package app.ui;

import android.util.Log;

import com.cz.APlusPlayerTV.Activity.SettingsActivity;

import java.util.ArrayList;

import app.adapters.HideAdapter;
import app.model.Category;

public class SeriesHideToggleListener implements HideAdapter.HideCheckListener {
    public final SettingsActivity activity;
    public SeriesHideToggleListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public void onSeriesChecked(int i, Category category, boolean isChecked) {
        ArrayList<String> seriesList = this.activity.seriesHideList;
        String catName = category.name;
        if (!isChecked) {
            seriesList.remove(catName);
        } else {
            seriesList.add(catName);
        }
        final SettingsActivity settingsActivity = this.activity;
        // The whole list is saved under "seriesHideList" after every toggle.
        settingsActivity.preferenceHelper.putList("seriesHideList", settingsActivity.seriesHideList);
        Log.e("array", "" + this.activity.seriesHideList.size());
    }
}
