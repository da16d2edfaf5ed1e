/*
 * Volley success callback: the body is parsed as a Category list into the shared
 * AppData.vodCategories, then FilmsActivity shows it.
 */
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
            // The token gives Gson the element type, so entries are Category objects despite the
            // raw cast.
            AppData.vodCategories = (ArrayList) new Gson().fromJson(response, new FilmsCategoryTypeToken(activity).getType());
            activity.showVodCategories();
        } catch (Exception e) {
            Log.d("TAG", "getCategories: " + e.getMessage());
        }
    }
}
