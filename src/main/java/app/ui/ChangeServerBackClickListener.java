/*
 * Click handler that closes the given ChangeServerActivity by finishing it; the clicked view is
 * ignored, so any view can share it.
 */
package app.ui;

import android.view.View;

import com.cz.APlusPlayerTV.Activity.ChangeServerActivity;

public class ChangeServerBackClickListener implements View.OnClickListener {
    public final ChangeServerActivity activity;

    public ChangeServerBackClickListener(ChangeServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
