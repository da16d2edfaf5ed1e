package app.ui;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.cz.APlusPlayerTV.Activity.SettingsActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Objects;

import util.AppData;

/**
 * Serves several SettingsActivity requests, and kind picks the target list. In a(), 0 fills
 * seriesCategories, 2 fills liveCategories and any other value fills filmCategories. In b(), every
 * kind behaves the same.
 */
public final class SettingsResponseListener implements h1.p_2.b_2, h1.p_2.a_2 {
    public final int kind;
    public final SettingsActivity activity;

    @Override
    public void a(Object o) {
        // The response must be a String; any other type throws ClassCastException before the try
        // block is entered.
        String response = (String) o;
        switch (kind) {
            case 0:
                int i = SettingsActivity.initialPosition;
                Objects.requireNonNull(activity);
                try {
                    // An empty or null response only shows a toast and leaves the stored list as
                    // it was.
                    if (TextUtils.isEmpty(response)) {
                        Toast.makeText(activity.getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                    } else {
                        // Here coverUrl holds the raw response text of the series request.
                        activity.coverUrl = response.toString();
                        j6.j_2 gson = new j6.j_2();
                        Type type = new SeriesCategoryTypeToken(activity).b;
                        // Clearing first also empties the old list object for anyone still holding
                        // it. If parsing then throws, the field keeps that emptied list.
                        AppData.seriesCategories.clear();
                        AppData.seriesCategories = (ArrayList) gson.c(activity.coverUrl.toString(), type);
                        Log.e("CategorySize", "" + AppData.seriesCategories.size());
                    }
                } catch (Exception e) {
                    Log.d("TAG", "getSeriesCategory: " + e.getMessage());
                    Toast.makeText(activity.getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                }
                break;

            case 2:
                int in = SettingsActivity.initialPosition;
                Objects.requireNonNull(activity);
                try {
                    if (TextUtils.isEmpty(response)) {
                        Toast.makeText(activity.getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                    } else {
                        String liveCategory = response.toString();
                        j6.j_2 gson = new j6.j_2();
                        // Live categories are parsed as a list of Channel, not Category.
                        Type type = new LiveCategoryTypeToken(activity).b;
                        AppData.liveCategories.clear();
                        AppData.liveCategories = (ArrayList) gson.c(liveCategory.toString(), type);
                        Log.e("CategorySize", "" + AppData.liveCategories.size());
                    }
                } catch (Exception e) {
                    Log.d("TAG", "getSeriesCategory: " + e.getMessage());
                    Toast.makeText(activity.getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                int ite = SettingsActivity.initialPosition;
                Objects.requireNonNull(activity);
                try {
                    if (TextUtils.isEmpty(response)) {
                        Toast.makeText(activity.getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                    } else {
                        String liveCategory = response.toString();
                        j6.j_2 gson = new j6.j_2();
                        Type type = new SettingsListTypeToken(activity).b;
                        // As above, a parse failure leaves filmCategories empty rather than
                        // holding the previous entries.
                        AppData.filmCategories.clear();
                        AppData.filmCategories = (ArrayList) gson.c(liveCategory.toString(), type);
                    }
                } catch (Exception e) {
                    Log.d("TAG", "getSeriesCategory: " + e.getMessage());
                    Toast.makeText(activity.getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                }
        }
    }

    @Override
    public void b(h1.t_2 error) {
        // Every kind logs the error message and shows the same toast. No stored list is touched.
        switch (kind) {
            case 1:
                int i = SettingsActivity.initialPosition;
                Objects.requireNonNull(activity);
                Log.e("volleyError", "" + error.getMessage());
                Toast.makeText(activity, "No response from server", Toast.LENGTH_SHORT).show();
                break;

            case 3:
                int in = SettingsActivity.initialPosition;
                Objects.requireNonNull(activity);
                Log.e("volleyError", "" + error.getMessage());
                Toast.makeText(activity, "No response from server", Toast.LENGTH_SHORT).show();
                break;

            default:
                int ite = SettingsActivity.initialPosition;
                Objects.requireNonNull(activity);
                Log.e("volleyError", "" + error.getMessage());
                Toast.makeText(activity, "No response from server", Toast.LENGTH_SHORT).show();
        }
    }

    public SettingsResponseListener(SettingsActivity settingsActivity, int i) {
        this.kind = i;
        this.activity = settingsActivity;
    }
}
