/*
 * Opens the stored website in an external viewer, falling back to a built-in portal address when
 * none is saved.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.cz.APlusPlayerTV.Activity.UserAccount;

import utils.AppData;
import utils.PrefUtils;

public class WebsiteOpenClickListener implements View.OnClickListener {
    public final UserAccount account;

    public WebsiteOpenClickListener(UserAccount userAccount) {
        this.account = userAccount;
    }

    @Override
    public void onClick(View view) {
        String url = PrefUtils.getString(this.account, AppData.KEY_WEBSITE, "https://portal.example/v2/");
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            StringBuilder sb = new StringBuilder();
            sb.append("http://");
            sb.append(url);
            url = Uri.parse(sb.toString()).toString();
        }
        try {
            this.account.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.account, "Open " + url + " in a browser", Toast.LENGTH_LONG).show();
        }
    }
}
