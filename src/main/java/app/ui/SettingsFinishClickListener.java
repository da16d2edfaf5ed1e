/*
 * Closes SettingsActivity when the bound view is clicked, which returns to the screen beneath it
 * on the back stack.
 */
package app.ui;

import android.view.View;

import com.cz.APlusPlayerTV.Activity.SettingsActivity;

/**
 * Click listener that finishes SettingsActivity.
 */
public class SettingsFinishClickListener implements View.OnClickListener {
    
    public final SettingsActivity activity;

    public SettingsFinishClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
