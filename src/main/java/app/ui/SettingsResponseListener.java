/*
 * Turns the settings screen's Volley string responses into the shared AppData category lists,
 * replacing one list on each good response. Each instance serves one request, with kind fixed in
 * the constructor, and the success and error callbacks switch on it separately. An empty or
 * unparsable response only shows a toast, and no branch here dismisses a dialog.
 */
package app.ui;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.cz.APlusPlayerTV.Activity.SettingsActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Objects;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import utils.AppData;

/**
 * Serves several SettingsActivity requests, and kind picks the target list. In onResponse, 0 fills
 * seriesCategories, 4 fills channels and any other value fills filmCategories. In
 * onErrorResponse, every kind behaves the same.
 */
public final class SettingsResponseListener implements Response.Listener, Response.ErrorListener {
    public final int kind;
    public final SettingsActivity activity;

    @Override
    public void onResponse(Object o) {
        // This cast runs outside the try blocks, so a non-String response throws
        // ClassCastException instead of reaching the toast.
        String response = (String) o;
        switch (kind) {
            case 0:
                Objects.requireNonNull(activity);
                try {
                    // TextUtils.isEmpty treats null and "" alike; in either case the target list
                    // keeps its previous content.
                    if (TextUtils.isEmpty(response)) {
                        Toast.makeText(activity.getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                    } else {
                        // Here seriesCategoriesJson holds the raw response text of the series request.
                        activity.seriesCategoriesJson = response;
                        Gson gson = new Gson();
                        Type type = new SeriesCategoryTypeToken(activity).getType();
                        // The old list is emptied before parsing, so a parse failure leaves it
                        // empty rather than unchanged. If the field is still null, clear() throws
                        // and the catch shows the toast instead.
                        AppData.seriesCategories.clear();
                        // Gson returns null for the JSON text "null", which makes the size call
                        // below throw; that case also ends in the catch.
                        AppData.seriesCategories = (ArrayList) gson.fromJson(activity.seriesCategoriesJson, type);
                        Log.e("CategorySize", "" + AppData.seriesCategories.size());
                    }
                } catch (Exception e) {
                    Log.d("TAG", "getSeriesCategory: " + e.getMessage());
                    Toast.makeText(activity.getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                }
                break;

            case 4:
                Objects.requireNonNull(activity);
                try {
                    if (TextUtils.isEmpty(response)) {
                        Toast.makeText(activity.getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                    } else {
                        Gson gson = new Gson();
                        // Live categories are parsed as a list of LiveCategory, not Category.
                        Type type = new LiveCategoryTypeToken(activity).getType();
                        // Same order as the series branch: the channel list is emptied first, then
                        // reassigned to the parsed result.
                        AppData.channels.clear();
                        AppData.channels = (ArrayList) gson.fromJson(response, type);
                        Log.e("CategorySize", "" + AppData.channels.size());
                    }
                } catch (Exception e) {
                    Log.d("TAG", "getSeriesCategory: " + e.getMessage());
                    Toast.makeText(activity.getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                Objects.requireNonNull(activity);
                try {
                    if (TextUtils.isEmpty(response)) {
                        Toast.makeText(activity.getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                    } else {
                        Gson gson = new Gson();
                        // This branch fills filmCategories using SettingsListTypeToken's type and,
                        // unlike the other two branches, logs no size.
                        Type type = new SettingsListTypeToken(activity).getType();
                        AppData.filmCategories.clear();
                        AppData.filmCategories = (ArrayList) gson.fromJson(response, type);
                    }
                } catch (Exception e) {
                    Log.d("TAG", "getSeriesCategory: " + e.getMessage());
                    Toast.makeText(activity.getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Cases 1 and 3 run the same steps as the default, so every kind logs and toasts
        // identically on error.
        switch (kind) {
            case 1:
                Objects.requireNonNull(activity);
                Log.e("volleyError", "" + error.getMessage());
                Toast.makeText(activity, "No response from server", Toast.LENGTH_SHORT).show();
                break;

            case 3:
                Objects.requireNonNull(activity);
                Log.e("volleyError", "" + error.getMessage());
                Toast.makeText(activity, "No response from server", Toast.LENGTH_SHORT).show();
                break;

            default:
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
