/*
 * Click handler that only dismisses the dialog it was given; it keeps no reference to the splash
 * activity it receives.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.cz.APlusPlayerTV.Activity.SplashActivity;

public class DismissSplashDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissSplashDialogListener(SplashActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
