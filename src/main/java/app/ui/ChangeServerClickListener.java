/*
 * Opens ChangeServerActivity from MainActivity, but only when a playlist URL is stored under the
 * "url" preference. With no URL stored, it shows a toast instead.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.cz.APlusPlayerTV.Activity.ChangeServerActivity;
import com.cz.APlusPlayerTV.Activity.MainActivity;

import java.util.ArrayList;

import app.models.Film;
import utils.AppData;
import utils.PrefUtils;

/**
 * Click listener for change server button in MainActivity.
 */
public class ChangeServerClickListener implements View.OnClickListener {
    
    public final MainActivity activity;

    public ChangeServerClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A missing key returns the default "", so an unset preference and an empty one both count
        // as no playlist.
        if (PrefUtils.getString(activity, "url", "").equalsIgnoreCase("")) {
            Toast.makeText(activity, "Please Select a play list", Toast.LENGTH_SHORT).show();
        } else {
            // Reads AppData so the class is initialised
            ArrayList<Film> films = AppData.films;
            // The screen is opened through the activity's settingsLauncher with null as the second
            // argument, not through startActivity.
            activity.settingsLauncher.launch(
                new Intent(activity, ChangeServerActivity.class), null);
        }
    }
}
