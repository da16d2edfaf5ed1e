/*
 * Click handler for an exit choice that dismisses the dialog first and then calls finishAffinity
 * on the main activity. That call finishes the activity and the activities below it in the task
 * that share its affinity.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.cz.APlusPlayerTV.Activity.MainActivity;

public class ExitMainListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public ExitMainListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finishAffinity();
    }
}
