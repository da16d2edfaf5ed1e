package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cz.APlusPlayerTV.Activity.ChangeServerActivity;

/**
 * Opens the fixed portal page in an external app.
 */
public class OpenWebsiteListener implements View.OnClickListener {
    public final ChangeServerActivity activity;

    public OpenWebsiteListener(ChangeServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Throws ActivityNotFoundException if no installed app handles ACTION_VIEW.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example"));
        activity.startActivity(intent);
    }
}
