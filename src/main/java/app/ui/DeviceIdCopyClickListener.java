/*
 * Copies the device's androidId to the clipboard as plain text labelled "device_id" and confirms
 * with a toast.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.cz.APlusPlayerTV.Activity.UserAccount;

public class DeviceIdCopyClickListener implements View.OnClickListener {
    public final UserAccount account;

    public DeviceIdCopyClickListener(UserAccount userAccount) {
        this.account = userAccount;
    }

    @Override
    public void onClick(final View view) {
        ((ClipboardManager) this.account.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("device_id", this.account.androidId));
        Toast.makeText(this.account, "Copied to Clip board", Toast.LENGTH_SHORT).show();
        // Disabling the view for 500 ms stops a quick double click from copying and toasting
        // twice; the posted runnable re-enables it.
        view.setEnabled(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, 500);
    }
}
