/*
 * Captures one row's playlist and its screen, so every row gets its own listener.
 */
package app.adapters;

import android.app.Activity;
import android.view.View;

import com.cz.APlusPlayerTV.Activity.ChangeServerActivity;
import com.cz.APlusPlayerTV.Activity.MainActivity;

import api.DeviceResponse;

/**
 * Picking a playlist stores it as the current one and returns RESULT_OK, so home loads it.
 */
public class PlaylistClickListener implements View.OnClickListener {
    public final ChangeServerActivity activity;
    public final DeviceResponse.Playlist playlist;

    public PlaylistClickListener(ChangeServerActivity activity, DeviceResponse.Playlist playlist) {
        this.activity = activity;
        this.playlist = playlist;
    }

    @Override
    public void onClick(View v) {
        // Stored before setResult and finish, so the screen receiving RESULT_OK can already read
        // the new playlist.
        MainActivity.storePlaylist(activity, playlist);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
