/*
 * Builds a VideoPlayActivity intent from the film's JSON data: container extension, direct source,
 * stream id and the type "movie".
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.cz.APlusPlayerTV.Activity.FilmDetailActivity;
import com.cz.APlusPlayerTV.Activity.VideoPlayActivity;

import org.json.JSONException;

public class MovieStreamClickListener implements View.OnClickListener {
    public final FilmDetailActivity activity;

    public MovieStreamClickListener(FilmDetailActivity filmDetailActivity) {
        this.activity = filmDetailActivity;
    }

    @Override
    public void onClick(View view) {
        String directSource = "";
        Intent intent = new Intent(this.activity, VideoPlayActivity.class);
        try {
            // A dot is put before the extension returned by textFormatter.decode, so a decoded
            // "mp4" becomes ".mp4".
            intent.putExtra("extension", "." + this.activity.textFormatter.decode(this.activity.movieDataJson.getString("container_extension")));
            // A blank or whitespace-only direct_source leaves directSource as "", so the extra is
            // always set.
            if (!this.activity.movieDataJson.getString("direct_source").trim().equalsIgnoreCase("")) {
                directSource = "" + this.activity.textFormatter.decode(this.activity.movieDataJson.getString("direct_source"));
            }
            intent.putExtra("direct_source", directSource);
            intent.putExtra("stream_id", this.activity.movieDataJson.getInt("stream_id"));
            intent.putExtra("videoType", "movie");
            this.activity.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
