/*
 * On cancel, closes MainActivity's loading dialog if one exists and is showing.
 */
package app.ui;

import android.app.Dialog;

import com.cz.APlusPlayerTV.Activity.MainActivity;

import callback.OnCancelListener;

public class MainDialogDismissListener implements OnCancelListener {
    public final MainActivity activity;
    public MainDialogDismissListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onCancel() {
        Dialog dialog = this.activity.loadingDialog;
        // Checking for null and for isShowing means a cancel with no dialog, or a second cancel,
        // does nothing.
        if (dialog != null && dialog.isShowing()) {
            this.activity.loadingDialog.dismiss();
        }
    }
}
