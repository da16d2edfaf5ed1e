/*
 * Click handler that ends the film detail screen by calling finish on the activity it holds.
 */
package app.ui;

import android.view.View;

import com.cz.APlusPlayerTV.Activity.FilmDetailActivity;

public class FinishFilmListener implements View.OnClickListener {
    public final FilmDetailActivity activity;

    public FinishFilmListener(FilmDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
