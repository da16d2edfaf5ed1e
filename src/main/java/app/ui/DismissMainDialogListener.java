/*
 * Click handler that only dismisses the dialog it was given; it keeps no reference to the main
 * activity it receives.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.cz.APlusPlayerTV.Activity.MainActivity;

public class DismissMainDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissMainDialogListener(MainActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
