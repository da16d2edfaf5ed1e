package app.ui;

import android.util.Log;

import com.cz.APlusPlayerTV.Activity.SettingsActivity;

import java.util.ArrayList;

import app.adapters.HideCategoryAdapter;
import app.model.Category;

public class FilmsListToggleListener implements HideCategoryAdapter.HideCategoryListener {
    public final SettingsActivity activity;
    public FilmsListToggleListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public void onFilmChecked(int i, Category category, boolean isChecked) {
        ArrayList<String> filmsList = this.activity.filmsList;
        String catName = category.name;
        if (!isChecked) {
            filmsList.remove(catName);
        } else {
            filmsList.add(catName);
        }
        final SettingsActivity settingsActivity = this.activity;
        // The full list is saved under "filmsList" on every toggle.
        settingsActivity.preferenceHelper.putList("filmsList", settingsActivity.filmsList);
        Log.e("array", "" + this.activity.seriesHideList.size());
    }
}
