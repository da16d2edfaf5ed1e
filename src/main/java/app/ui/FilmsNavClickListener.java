/*
 * Opens FilmsActivity from MainActivity when a playlist URL is stored under the "url" preference.
 * If none is stored, it shows a "Please Select a play list" toast instead.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.cz.APlusPlayerTV.Activity.FilmsActivity;
import com.cz.APlusPlayerTV.Activity.MainActivity;

import java.util.ArrayList;

import app.models.Film;
import utils.AppData;
import utils.PrefUtils;

/**
 * Click listener for films navigation in MainActivity.
 */
public class FilmsNavClickListener implements View.OnClickListener {
    
    public final MainActivity activity;

    public FilmsNavClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // equalsIgnoreCase("") is true only for the empty string, so the default "" returned for a
        // missing key also blocks navigation.
        if (PrefUtils.getString(activity, "url", "").equalsIgnoreCase("")) {
            Toast.makeText(activity, "Please Select a play list", Toast.LENGTH_SHORT).show();
        } else {
            // Reads AppData so the class is initialised
            ArrayList<Film> films = AppData.films;
            activity.startActivity(new Intent(activity, FilmsActivity.class));
        }
    }
}
