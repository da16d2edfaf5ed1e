package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.cz.APlusPlayerTV.Activity.FilmDetailActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the film detail screen from the response JSON.
 */
public final class FilmDetailResponseHandler implements Response.Listener, Response.ErrorListener {
    public final FilmDetailActivity activity;

    public FilmDetailResponseHandler(FilmDetailActivity activity, int code) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object object) {
        String response = (String) object;

        // The raw response text is kept in title and then parsed as a JSON object.
        activity.title = response;
        try {
            JSONObject jsonObject = new JSONObject(activity.title);
            activity.bodyJson = jsonObject;

            // Both "info" and "movie_data" are required. A missing key throws JSONException, and
            // the fields after it stay unset.
            activity.detailJson = jsonObject.getJSONObject("info");
            activity.headersJson = activity.bodyJson.getJSONObject("movie_data");

            Log.e("image", "" + activity.detailJson.getString("movie_image"));

            // The name comes from "movie_data". Cast, director, duration, release date and mpaa
            // come from "info" and pass through requestPolicy.format.
            activity.binding.txtName
                    .setText(activity.requestPolicy
                            .format(activity.headersJson.getString("name")));

            activity.binding.txtCast
                    .setText(activity.requestPolicy.format(activity.detailJson.getString("cast")));

            activity.binding.txtDirector
                    .setText(activity.requestPolicy.format(activity.detailJson.getString("director")));

            activity.binding.txtDuration
                    .setText(activity.requestPolicy.format(activity.detailJson.getString("duration")));

            activity.binding.txtReleaseDate
                    .setText(activity.requestPolicy.format(activity.detailJson.getString("releasedate")));

            // Plot and rating are shown as raw text, without requestPolicy.format.
            activity.binding.txtPlot
                    .setText(activity.detailJson.getString("plot"));

            if (!activity.detailJson.getString("rating")
                    .equalsIgnoreCase(null) &&
                    !activity.detailJson.getString("rating")
                            .equalsIgnoreCase("")) {
                // The rating must be numeric text. Otherwise parseFloat throws NumberFormatException,
                // which the catch below handles like a JSON error.
                activity.binding.ratingBar
                        .setRating(Float.parseFloat(activity.detailJson.getString("rating")));
            }

            Log.e("rating", "" + activity.detailJson.getString("rating"));

            activity.binding.txtRating
                    .setText(activity.detailJson.getString("rating"));

            activity.binding.txtAge
                    .setText(activity.requestPolicy
                            .format(activity.detailJson.getString("mpaa")));

        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
            Log.e("Expection", "" + e);
        }
        // These run after the try, so the play button is wired and the dialog closes even when
        // parsing failed.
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
