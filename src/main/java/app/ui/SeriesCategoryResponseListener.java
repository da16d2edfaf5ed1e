/*
 * Serves as both the success and the error listener for SeriesActivity's category request. A
 * non-empty body gets a closing "]" if it lacks one and is parsed by Gson into
 * AppData.seriesCategories. It is then filtered against the activity's hiddenCategories, after
 * which the activity builds its category list and loads series starting from "0". An empty body,
 * any exception in that path, and a network error each show a "No response from server" toast and
 * dismiss loadingDialog.
 */
package app.ui;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.cz.APlusPlayerTV.Activity.SeriesActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import utils.AppData;

/**
 * Combined response + error listener for SeriesActivity category request.
 */
public final class SeriesCategoryResponseListener implements
        Response.Listener,
        Response.ErrorListener {

    public final int mode;
    public final SeriesActivity seriesActivity;

    public SeriesCategoryResponseListener(SeriesActivity seriesActivity, int mode) {
        this.mode = mode;
        this.seriesActivity = seriesActivity;
    }

    @Override
    public void onResponse(Object o) {
        SeriesActivity activity = this.seriesActivity;
        String response = (String) o;

        try {
            // TextUtils.isEmpty is true for both null and "", so a missing body takes this branch.
            if (TextUtils.isEmpty(response)) {
                Toast.makeText(activity.getApplicationContext(),
                        "No response from server", Toast.LENGTH_SHORT).show();
                activity.loadingDialog.dismiss();
            } else {
                // Fix JSON if needed
                String json = response;
                // Example: a body of [{"name":"A"} becomes [{"name":"A"}], while a body already
                // ending in "]" is used unchanged. Only a missing final bracket is appended.
                if (!response.endsWith("]")) {
                    json = response + "]";
                }

                Gson gson = new Gson();
                Type type = new SeriesCategoriesTypeToken(activity).getType();

                // AppData.seriesCategories is replaced as a whole, and any parse exception lands in the
                // catch below.
                AppData.seriesCategories = (ArrayList) gson.fromJson(json, type);

                // Remove hidden categories
                for (String hiddenCategory : activity.hiddenCategories) {
                    // After a removal, i-- keeps the index on the element that has shifted into
                    // slot i. Example: for [News, news, Kids] and hidden "NEWS", i=0 removes News,
                    // i goes to -1 and then 0, so news is checked and removed as well, leaving
                    // [Kids].
                    for (int i = 0; i < AppData.seriesCategories.size(); i++) {
                        // The match ignores case, and every matching entry is removed, not only
                        // the first one.
                        if (hiddenCategory.equalsIgnoreCase(AppData.seriesCategories.get(i).name)) {
                            AppData.seriesCategories.remove(i--);
                        }
                    }
                }

                // This runs only after filtering, so hidden categories never reach the category
                // list.
                activity.setupCategoryList();
                activity.loadSeries("0", false);
            }
        } catch (Exception e) {
            // Exceptions from parsing, filtering, setupCategoryList or loadSeries all end here.
            Log.d("TAG", "getSeriesCategory: " + e.getMessage());
            Toast.makeText(activity.getApplicationContext(),
                    "No response from server", Toast.LENGTH_SHORT).show();
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        SeriesActivity activity = this.seriesActivity;

        // The "" + prefix turns a null message into the text "null" instead of passing null to
        // Log.e.
        Log.e("volleyError", "" + volleyError.getMessage());
        Toast.makeText(activity.getApplicationContext(),
                "No response from server", Toast.LENGTH_SHORT).show();
        // Every failure path dismisses loadingDialog, but this listener does not dismiss it on
        // success.
        activity.loadingDialog.dismiss();
    }
}
