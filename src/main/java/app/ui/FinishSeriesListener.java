/*
 * Click handler that ends the series details screen by calling finish on the activity it holds.
 */
package app.ui;

import android.view.View;

import com.cz.APlusPlayerTV.Activity.SeriesDetailsActivity;

public class FinishSeriesListener implements View.OnClickListener {
    public final SeriesDetailsActivity activity;

    public FinishSeriesListener(SeriesDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
