/*
 * Closes MainActivity's loading dialog when run. It does nothing if the dialog is null or already
 * hidden, so it can be posted more than once.
 */
package app.ui;

import android.app.Dialog;

import com.cz.APlusPlayerTV.Activity.MainActivity;

public class MainDialogDismissTask implements Runnable {
    public final MainActivity activity;
    public MainDialogDismissTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void run() {
        Dialog dialog = this.activity.loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            this.activity.loadingDialog.dismiss();
        }
    }
}
