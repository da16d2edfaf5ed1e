/*
 * Click handler that only dismisses the dialog it was given; it keeps no reference to the live TV
 * list activity it receives.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.cz.APlusPlayerTV.Activity.LiveTvListActivity;

public class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogListener(LiveTvListActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
