/*
 * Click handler on the server-change screen that opens a fixed web address with an ACTION_VIEW
 * intent. If nothing can handle the intent, it shows a long toast that spells out the address.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.cz.APlusPlayerTV.Activity.ChangeServerActivity;

public class OpenWebsiteListener implements View.OnClickListener {
    public final ChangeServerActivity activity;

    public OpenWebsiteListener(ChangeServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Without an app that handles ACTION_VIEW, the address is shown to open elsewhere.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example"));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // getDataString returns the intent's URI as text, so the toast shows the same address
            // the intent carried.
            Toast.makeText(activity, "Open " + intent.getDataString() + " in a browser", Toast.LENGTH_LONG).show();
        }
    }
}
