/*
 * Keeps the settings screen's filmsList in step with the category checkboxes and saves the whole
 * list under "filmsList" after each toggle.
 */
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
    public void onFilmChecked(int position, Category category, boolean isChecked) {
        ArrayList<String> filmsList = this.activity.filmsList;
        String catName = category.name;
        // Entries are category names. Unchecking removes only the first equal name, and checking a
        // name already present adds a second copy.
        if (!isChecked) {
            filmsList.remove(catName);
        } else {
            filmsList.add(catName);
        }
        activity.preferenceHelper.putList("filmsList", activity.filmsList);
        Log.e("array", "" + this.activity.seriesHideList.size());
    }
}
