/*
 * Volley listener for the series details request. The string reply is stored as episodesJson and
 * parsed by Gson into seriesInfo, using the type from SeriesInfoTypeToken, before loadEpisodeKeys
 * is called. An exception from parsing or loading is logged, and the loading dialog is dismissed
 * either way. A network error logs, shows a toast through the application context and dismisses
 * the dialog.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.cz.APlusPlayerTV.Activity.SeriesDetailsActivity;

import java.lang.reflect.Type;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

public final class SeriesDetailsResponseHandler implements Response.Listener, Response.ErrorListener {
    public final SeriesDetailsActivity activity;

    public SeriesDetailsResponseHandler(SeriesDetailsActivity activity, int code) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object object) {
        SeriesDetailsActivity activity = this.activity;
        String response = (String) object;

        try {
            activity.episodesJson = response;
            Gson gson = new Gson();
            Type type = new SeriesInfoTypeToken(activity).getType();
            activity.seriesInfo = gson.fromJson(activity.episodesJson, type);
            activity.loadEpisodeKeys();
            activity.loadingDialog.dismiss();
        } catch (Exception e) {
            Log.e("crash", "" + e);
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        SeriesDetailsActivity activity = this.activity;
        Log.e("volleyError", "" + volleyError.getMessage());
        Toast.makeText(activity.getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
        activity.loadingDialog.dismiss();
    }
}
