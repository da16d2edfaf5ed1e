package app.ui;

import android.view.View;

import com.cz.APlusPlayerTV.Activity.VideoPlayActivity;

/**
 * Stop click listener for VideoPlayActivity.
 */
public class VideoPlayStopClickListener implements View.OnClickListener {
    
    public final VideoPlayActivity activity;

    public VideoPlayStopClickListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // stop() and release() both run on the player before finish(), so the activity closes only
        // after the player calls. A player that could not be built is skipped.
        if (activity.player != null) {
            activity.player.stop();
            activity.player.release();
        }
        activity.finish();
    }
}
