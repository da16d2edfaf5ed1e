/*
 * Keeps the settings screen's liveList in step with the live category checkboxes and saves the
 * whole list under "liveList" after each toggle.
 */
package app.ui;

import android.util.Log;

import com.cz.APlusPlayerTV.Activity.SettingsActivity;

import java.util.ArrayList;

import app.adapters.HideChannelAdapter;
import models.LiveCategory;

public class LiveListToggleListener implements HideChannelAdapter.HideChannelListener {
    public final SettingsActivity activity;
    public LiveListToggleListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public void onLiveChecked(int position, LiveCategory channel, boolean isChecked) {
        ArrayList<String> liveList = this.activity.liveList;
        String catName = channel.name;
        // Entries are category names. Unchecking removes only the first equal name, and checking a
        // name already present adds a second copy.
        if (!isChecked) {
            liveList.remove(catName);
        } else {
            liveList.add(catName);
        }
        activity.preferenceHelper.putList("liveList", activity.liveList);
        Log.e("array", "" + this.activity.seriesHideList.size());
    }
}
