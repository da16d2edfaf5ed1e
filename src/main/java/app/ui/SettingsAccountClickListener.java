/*
 * Click handler that starts the UserAccount screen through the settings activity's intentLauncher,
 * passing null as the second argument.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.cz.APlusPlayerTV.Activity.SettingsActivity;
import com.cz.APlusPlayerTV.Activity.UserAccount;

public class SettingsAccountClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public SettingsAccountClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.intentLauncher.launch(new Intent(activity, UserAccount.class), null);
    }
}
