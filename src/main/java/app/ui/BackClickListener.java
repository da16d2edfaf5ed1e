/*
 * Click handler that finishes the SeriesActivity it was built with, closing that screen whichever
 * view was clicked.
 */
package app.ui;

import android.view.View;

import com.cz.APlusPlayerTV.Activity.SeriesActivity;

public class BackClickListener implements View.OnClickListener {
    public final SeriesActivity activity;

    public BackClickListener(SeriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
