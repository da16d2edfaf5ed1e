package app.ui;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.cz.APlusPlayerTV.Activity.SeriesActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;

import app.utils.AppData;

/**
 * Combined response + error listener for SeriesActivity category request.
 */
public final class SeriesCategoryResponseListener implements
        h1.p_2.b_2,
        h1.p_2.a_2 {

    /**
     * mode is stored but not read by either callback in this class.
     */
    public final int mode;
    public final SeriesActivity seriesActivity;

    public SeriesCategoryResponseListener(SeriesActivity seriesActivity, int mode) {
        this.mode = mode;
        this.seriesActivity = seriesActivity;
    }

    /**
     * Handles a successful response. An empty body, a parse failure or any other exception all end
     * the same way: a toast and a dismissed loadingDialog.
     */
    @Override
    public void a(Object o) {
        SeriesActivity activity = this.seriesActivity;
        String response = (String) o;

        try {
            if (TextUtils.isEmpty(response)) {
                Toast.makeText(activity.getApplicationContext(),
                        "No response from server", Toast.LENGTH_SHORT).show();
                activity.loadingDialog.dismiss();
            } else {
                // Fix JSON if needed
                String jsonTokens = response;
                // Example: "[{...}" becomes "[{...}]". A response already ending in "]" is used as
                // is.
                if (!response.endsWith("]")) {
                    jsonTokens = response + "]";
                }

                j6.j_2 gson = new j6.j_2();
                Type type = new SeriesCategoryRequest(activity).b;

                // AppData.categories is replaced as a whole, and any parse exception lands in the
                // catch below.
                AppData.categories = (ArrayList) gson.c(jsonTokens.toString(), type);

                // Remove hidden categories
                for (String hiddenCategory : activity.hiddenCategories) {
                    for (int i = 0; i < AppData.categories.size(); i++) {
                        // Hidden categories are matched by name, ignoring case.
                        if (hiddenCategory.equalsIgnoreCase(AppData.categories.get(i).name)) {
                            AppData.categories.remove(i);
                        }
                    }
                }

                // The category list is built before loadSeries("0", false) is called.
                activity.setupCategoryList();
                activity.loadSeries("0", false);
            }
        } catch (Exception e) {
            Log.d("TAG", "getSeriesCategory: " + e.getMessage());
            Toast.makeText(activity.getApplicationContext(),
                    "No response from server", Toast.LENGTH_SHORT).show();
            activity.loadingDialog.dismiss();
        }
    }

    /**
     * Handles a failed request with the same toast and dismissal as an empty response.
     */
    @Override
    public void b(h1.t_2 volleyError) {
        SeriesActivity activity = this.seriesActivity;

        Log.e("volleyError", "" + volleyError.getMessage());
        Toast.makeText(activity.getApplicationContext(),
                "No response from server", Toast.LENGTH_SHORT).show();
        activity.loadingDialog.dismiss();
    }
}
