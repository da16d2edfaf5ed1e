/*
 * Turns a Volley string reply into a list held in AppData and hands it to the activity: channels
 * go to showLiveList, series to setupSeriesGrid, each with the reload flag given at construction.
 * The activity is kept as Object and cast by kind, so kind and activity type must agree, which the
 * two constructors ensure. Empty replies and parse failures show a toast and dismiss the loading
 * dialog.
 */
package app.ui;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.cz.APlusPlayerTV.Activity.LiveTvListActivity;
import com.cz.APlusPlayerTV.Activity.SeriesActivity;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import utils.AppData;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Handles the channel list reply for LiveTvListActivity (kind 0) and the series list reply for
 * SeriesActivity (kind 1); each constructor sets the kind that matches its activity.
 */
public final class ResponseHandler implements Response.Listener {
    /**
     * Passed through untouched to the activity's display method.
     */
    public final boolean reload;
    public final int kind;
    public final Object activity;

    @Override
    public final void onResponse(Object response) {
        switch (this.kind) {
            case 0: {

                final LiveTvListActivity activity = (LiveTvListActivity) this.activity;
                final String responseText = (String) response;
                Objects.requireNonNull(activity);

                try {
                    if (!TextUtils.isEmpty(responseText)) {

                        Gson gson = new Gson();
                        Type listType = new LiveChannelsTypeToken(activity).getType();

                        // The old list is cleared before parsing, so if parsing then fails
                        // AppData.liveChannels stays empty rather than holding stale channels.
                        AppData.liveChannels.clear();

                        JsonReader jsonReader = new JsonReader(new StringReader(responseText));
                        // Lenient reading accepts slightly malformed JSON, such as unquoted names
                        // or single quotes, that a strict reader would reject.
                        jsonReader.setLenient(true);

                        // A literal null reply makes fromJson return null, so the size call below
                        // throws and the catch shows the toast.
                        AppData.liveChannels = (ArrayList) gson.fromJson(jsonReader, listType);

                        Log.e("liveTV", "" + AppData.liveChannels.size());

                        // Dismissed before the list is shown, so the dialog is gone even if
                        // showLiveList throws.
                        activity.loadingDialog.dismiss();
                        activity.showLiveList(AppData.liveChannels, reload);
                    } else {
                        Toast.makeText(activity.getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                        activity.loadingDialog.dismiss();
                    }
                } catch (Exception e) {
                    Log.d("TAG", "getLive: " + e.getMessage());
                    Toast.makeText(activity.getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                    activity.loadingDialog.dismiss();
                }

                return;
            }
            default: {

                final SeriesActivity activity = (SeriesActivity) this.activity;
                final String responseText = (String) response;
                Objects.requireNonNull(activity);
                try {
                    if (!TextUtils.isEmpty(responseText)) {
                        String jsonResponse = responseText;
                        // Adds a closing bracket when the reply lacks one at the very end, so a
                        // body such as [{...},{...} becomes a complete array.
                        if (!responseText.endsWith("]")) {
                            jsonResponse += "]";
                        }
                        Gson gson = new Gson();
                        Type listType = new SeriesListTypeToken(activity).getType();
                        AppData.seriesItems = (ArrayList) gson.fromJson(jsonResponse, listType);
                        Log.e("moviesSize", "" + AppData.seriesItems.size());
                        activity.setupSeriesGrid(AppData.seriesItems, reload);
                    } else {
                        Toast.makeText(activity.getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                    }
                    // Unlike the channel branch, the dialog is dismissed in one place after both
                    // the empty and the parsed case.
                    activity.loadingDialog.dismiss();
                } catch (Exception e) {
                    Log.d("TAG", "getSeriesCategory: " + e.getMessage());
                    Toast.makeText(activity.getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                    activity.loadingDialog.dismiss();
                }
            }
        }
    }

    public ResponseHandler(LiveTvListActivity activity, boolean reload) {
        this.kind = 0;

        this.activity = activity;

        this.reload = reload;

    }

    public ResponseHandler(SeriesActivity activity, boolean reload) {
        this.kind = 1;

        this.activity = activity;

        this.reload = reload;

    }
}
