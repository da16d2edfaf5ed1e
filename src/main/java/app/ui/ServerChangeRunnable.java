/*
 * Runnable that closes the activity's loading dialog if it is showing and then tells the playlist
 * adapter to redraw all rows from its current data.
 */
package app.ui;

import com.cz.APlusPlayerTV.Activity.ChangeServerActivity;

public class ServerChangeRunnable implements Runnable {

    public final ChangeServerActivity activity;

    public ServerChangeRunnable(ChangeServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        activity.playlistAdapter.notifyDataSetChanged();
    }
}
