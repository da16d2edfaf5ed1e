/*
 * Closes FilmsActivity when the bound view is clicked, which returns to the screen beneath it on
 * the back stack.
 */
package app.ui;

import android.view.View;

import com.cz.APlusPlayerTV.Activity.FilmsActivity;

/**
 * Click listener that finishes FilmsActivity.
 */
public class FilmsFinishClickListener implements View.OnClickListener {
    
    public final FilmsActivity activity;

    public FilmsFinishClickListener(FilmsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
