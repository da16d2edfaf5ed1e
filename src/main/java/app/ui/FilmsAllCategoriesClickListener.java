package app.ui;

import android.view.View;

import com.cz.APlusPlayerTV.Activity.FilmsActivity;

import java.util.ArrayList;

import app.models.Film;
import app.groups.CategoryGroup;
import utils.AppData;

/**
 * All Categories click listener for FilmsActivity.
 */
public class FilmsAllCategoriesClickListener implements View.OnClickListener {
    
    public final FilmsActivity activity;

    public FilmsAllCategoriesClickListener(FilmsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With neither isGeneralList nor initialized set, the click does nothing. If isGeneralList
        // is set but categoryGroups is null or empty, the dialog closes again with no list built.
        if (activity.isGeneralList) {
            activity.showLoading();
            if (AppData.categoryGroups != null
                && AppData.categoryGroups.size() != 0) {
                ArrayList<Film> filmList = new ArrayList<>();
                // Films are merged in group order, so the combined list keeps each group's films
                // together.
                for (CategoryGroup group : AppData.categoryGroups) {
                    filmList.addAll(group.films);
                }
                activity.setupFilms(filmList, true);
            }
            // Dismisses only a dialog that exists and is showing.
            if (activity.loadingDialog != null
                && activity.loadingDialog.isShowing()) {
                activity.loadingDialog.dismiss();
            }
        } else if (activity.initialized) {
            activity.showLoading();
            activity.fetchFilms("0", true);
            activity.binding.txtCategory.setText("Select a Category");
        }
    }
}
