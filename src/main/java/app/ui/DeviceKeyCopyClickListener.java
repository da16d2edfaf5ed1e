/*
 * Copies the text currently shown in deviceKeyText to the clipboard, labelled "device_key", then
 * confirms with a toast. That text is whatever the last login or refresh reply wrote there, not a
 * value read from preferences. Unlike the device id button, it does not disable the view between
 * clicks.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.cz.APlusPlayerTV.Activity.UserAccount;

public class DeviceKeyCopyClickListener implements View.OnClickListener {
    public final UserAccount account;

    public DeviceKeyCopyClickListener(UserAccount userAccount) {
        this.account = userAccount;
    }

    @Override
    public void onClick(View view) {
        ((ClipboardManager) this.account.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("device_key", this.account.binding.deviceKeyText.getText().toString()));
        Toast.makeText(this.account, "Copied to Clip board", Toast.LENGTH_SHORT).show();
    }
}
