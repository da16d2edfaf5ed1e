package app.ui;

import android.util.Log;

import com.cz.APlusPlayerTV.Activity.SettingsActivity;

import java.util.ArrayList;

import app.adapters.HideChannelAdapter;
import models.Channel;

public class LiveListToggleListener implements HideChannelAdapter.HideChannelListener {
    public final SettingsActivity activity;
    public LiveListToggleListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public void onLiveChecked(int i, Channel channel, boolean z) {
        ArrayList<String> liveList = this.activity.liveList;
        // The stored key is the channel's category name, not anything unique to the channel.
        String catName = channel.name;
        if (!z) {
            liveList.remove(catName);
        } else {
            liveList.add(catName);
        }
        final SettingsActivity settingsActivity = this.activity;
        // The full list is saved under "liveList" on every toggle.
        settingsActivity.preferenceHelper.putList("liveList", settingsActivity.liveList);
        Log.e("array", "" + this.activity.seriesHideList.size());
    }
}
