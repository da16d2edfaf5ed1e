/*
 * Opens SettingsActivity through MainActivity's clearDataLauncher, so the settings screen's result
 * returns to that launcher's callback.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.cz.APlusPlayerTV.Activity.MainActivity;
import com.cz.APlusPlayerTV.Activity.SettingsActivity;

public class MainSettingsClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public MainSettingsClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        // The null second argument means no launch options.
        this.activity.clearDataLauncher.launch(new Intent(this.activity, SettingsActivity.class), null);
    }
}
