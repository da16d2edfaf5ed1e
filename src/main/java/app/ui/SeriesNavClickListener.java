package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.cz.APlusPlayerTV.Activity.MainActivity;
import com.cz.APlusPlayerTV.Activity.SeriesActivity;

import utils.PrefUtils;

/**
 * Click listener for series navigation in MainActivity.
 */
public class SeriesNavClickListener implements View.OnClickListener {
    
    public final MainActivity activity;

    public SeriesNavClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An empty stored "url" means no playlist is chosen, so SeriesActivity is not opened.
        if (PrefUtils.getString(activity, "url", "").equalsIgnoreCase("")) {
            Toast.makeText(activity, "Please Select a play list", Toast.LENGTH_SHORT).show();
        } else {
            activity.startActivity(new Intent(activity, SeriesActivity.class));
        }
    }
}
