/*
 * Starts VideoPlayActivity for the current film, passing its direct source and the video type
 * "movie".
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.cz.APlusPlayerTV.Activity.FilmDetailActivity;
import com.cz.APlusPlayerTV.Activity.VideoPlayActivity;

public class MoviePlayClickListener implements View.OnClickListener {
    public final FilmDetailActivity activity;

    public MoviePlayClickListener(FilmDetailActivity filmDetailActivity) {
        this.activity = filmDetailActivity;
    }

    @Override
    public void onClick(View view) {
        try {
            Intent intent = new Intent(this.activity, VideoPlayActivity.class);
            // Prefixing "" turns a null directSource into the text "null" rather than leaving the
            // extra absent.
            intent.putExtra("direct_source", "" + this.activity.film.directSource);
            intent.putExtra("videoType", "movie");
            this.activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
