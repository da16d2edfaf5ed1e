/*
 * Click handler that copies the screen's deviceId to the system clipboard as plain text labelled
 * device_id, then confirms with a short toast.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.cz.APlusPlayerTV.Activity.ChangeServerActivity;

public class CopyDeviceIdListener implements View.OnClickListener {
    public final ChangeServerActivity activity;

    public CopyDeviceIdListener(ChangeServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // deviceId is read at click time, so the clip holds whatever value the activity has when
        // the button is tapped.
        ClipData clipData = ClipData.newPlainText("device_id", activity.deviceId);
        clipboardManager.setPrimaryClip(clipData);
        Toast.makeText(activity.context, "Copied to Clip board", Toast.LENGTH_SHORT).show();
    }
}
