package app.adapters;

import android.view.View;
import android.widget.Toast;

import com.cz.APlusPlayerTV.Activity.FilmsActivity;
import com.cz.APlusPlayerTV.Activity.FilmsActivity.CategoryListener;

import utils.AppData;
import app.model.Category;
import app.groups.CategoryGroup;

import java.util.List;

public class FilmCategoryClickListener implements View.OnClickListener {
    public final FilmCategoryAdapter adapter;
    public final int position;

    public FilmCategoryClickListener(FilmCategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Category category = adapter.categories.get(position);
        // The listener must be a FilmsActivity.CategoryListener, since its activity is read
        // directly. Any other listener type throws ClassCastException.
        FilmsActivity activity = ((CategoryListener) adapter.listener).activity;
        if (activity.isGeneralList) {
            // Show the films already grouped in memory for this category
            List<CategoryGroup> groups = AppData.categoryGroups;
            // The group of the clicked category is shown; hidden categories leave the list, so
            // its position can differ from the group's. With no groups a toast is shown.
            if (groups != null && groups.size() != 0 && AppData.categoryGroups.size() > position) {
                activity.initialized = true;
                for (CategoryGroup group : groups) {
                    if (group.category == category) {
                        activity.setupFilms(group.films, true);
                    }
                }
            } else {
                Toast.makeText(activity, "No Data Found !", Toast.LENGTH_SHORT).show();
            }
        } else {
            activity.initialized = true;
            activity.fetchFilms(category.categoryId, true);
        }
        // This is recorded on every click, including when only the toast was shown.
        adapter.selectedPosition = position;
    }
}
