package app.ui;

import android.view.View;

import com.cz.APlusPlayerTV.Activity.LiveTvActivity;

/**
 * Stop click listener for LiveTvActivity.
 */
public class LiveTvStopClickListener implements View.OnClickListener {
    
    public final LiveTvActivity activity;

    public LiveTvStopClickListener(LiveTvActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // releasePlayer() runs before finish(), while the activity is still open.
        activity.binding.andExoPlayerView.releasePlayer();
        activity.finish();
    }
}
