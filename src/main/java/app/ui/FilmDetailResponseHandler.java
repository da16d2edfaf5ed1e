/*
 * Volley listener that fills the film detail screen from a JSON reply. The reply must contain an
 * "info" object and a "movie_data" object. Both are kept on the activity, together with the whole
 * parsed object and the raw text. Each field is read with getString, so a missing key throws
 * JSONException, which stops the filling at that field and leaves the later views unchanged. A
 * network error only logs, shows a toast and closes the loading dialog.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.cz.APlusPlayerTV.Activity.FilmDetailActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Because the raw Response.Listener type is used, each reply arrives as an Object. onResponse
 * casts it to String, so the request must deliver string bodies.
 */
public final class FilmDetailResponseHandler implements Response.Listener, Response.ErrorListener {
    public final FilmDetailActivity activity;

    public FilmDetailResponseHandler(FilmDetailActivity activity, int code) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object object) {
        String response = (String) object;

        // The raw response text is kept in responseText and then parsed as a JSON object.
        activity.responseText = response;
        try {
            JSONObject jsonObject = new JSONObject(activity.responseText);
            activity.responseJson = jsonObject;

            activity.infoJson = jsonObject.getJSONObject("info");
            activity.movieDataJson = activity.responseJson.getJSONObject("movie_data");

            Log.e("image", "" + activity.infoJson.getString("movie_image"));

            // The name comes from "movie_data". Cast, director, duration, release date and mpaa
            // come from "info" and pass through textFormatter.format.
            activity.binding.txtName
                    .setText(activity.textFormatter
                            .format(activity.movieDataJson.getString("name")));

            activity.binding.txtCast
                    .setText(activity.textFormatter.format(activity.infoJson.getString("cast")));

            activity.binding.txtDirector
                    .setText(activity.textFormatter.format(activity.infoJson.getString("director")));

            activity.binding.txtDuration
                    .setText(activity.textFormatter.format(activity.infoJson.getString("duration")));

            activity.binding.txtReleaseDate
                    .setText(activity.textFormatter.format(activity.infoJson.getString("releasedate")));

            // Plot and rating are shown as raw text, without textFormatter.format.
            activity.binding.txtPlot
                    .setText(activity.infoJson.getString("plot"));

            // The rating bar is set only for a non-empty rating; for example, "7.5" sets 7.5
            // stars. An empty string leaves the bar as it was, while txtRating below still shows
            // the empty text.
            if (!activity.infoJson.getString("rating")
                    .equalsIgnoreCase(null) &&
                    !activity.infoJson.getString("rating")
                            .equalsIgnoreCase("")) {
                // The rating must be numeric text. Otherwise parseFloat throws NumberFormatException,
                // which the catch below handles like a JSON error.
                activity.binding.ratingBar
                        .setRating(Float.parseFloat(activity.infoJson.getString("rating")));
            }

            Log.e("rating", "" + activity.infoJson.getString("rating"));

            activity.binding.txtRating
                    .setText(activity.infoJson.getString("rating"));

            activity.binding.txtAge
                    .setText(activity.textFormatter
                            .format(activity.infoJson.getString("mpaa")));

        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
            Log.e("Expection", "" + e);
        }
        // These two steps sit outside the try, so a malformed reply still gets a play button
        // listener, and the loading dialog still closes.
        activity.binding.txtPlay
                .setOnClickListener(new MovieStreamClickListener(activity));
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.e("volleyError", "" + volleyError.getMessage());
        Toast.makeText(activity, "No response from server", Toast.LENGTH_SHORT).show();
        activity.loadingDialog.dismiss();
    }
}
