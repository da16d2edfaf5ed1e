package app.ui;

import android.util.Log;

import com.android.volley.Response;
import com.cz.APlusPlayerTV.Activity.FilmsActivity;
import com.google.gson.Gson;

import java.util.ArrayList;

import utils.AppData;

/**
 * Fills the films screen's category list from the VOD categories response.
 */
public final class FilmsCategoryResponseListener implements Response.Listener<String> {
    public final FilmsActivity activity;

    public FilmsCategoryResponseListener(FilmsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            AppData.categories = (ArrayList) new Gson().fromJson(response, new FilmsCategoryPresenter(activity).getType());
            // Categories hidden in Settings are kept by name.
            for (int i = AppData.categories.size() - 1; i >= 0; i--) {
                if (activity.excludedFilms.contains(AppData.categories.get(i).name)) {
                    AppData.categories.remove(i);
                }
            }
            activity.setupCategories();
        } catch (Exception e) {
            Log.d("TAG", "getCategories: " + e.getMessage());
        }
    }
}
