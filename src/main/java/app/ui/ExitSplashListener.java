/*
 * Click handler for an exit choice on the splash screen that dismisses the dialog first and then
 * calls finishAffinity. That call finishes the activity and the activities below it in the task
 * that share its affinity.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.cz.APlusPlayerTV.Activity.SplashActivity;

public class ExitSplashListener implements View.OnClickListener {
    public final SplashActivity activity;
    public final Dialog dialog;

    public ExitSplashListener(SplashActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finishAffinity();
    }
}
