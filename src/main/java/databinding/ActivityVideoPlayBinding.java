/*
 * Carries the views of a video playback screen: an ExoPlayer PlayerView, back and background
 * images, an action bar row and a progress bar. All are passed into the constructor and stored
 * unchanged, with no lookup or null check here.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * View binding of activity_video_play (VideoPlayActivity).
 */
public final class ActivityVideoPlayBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final PlayerView exoplayerView;
    public final ImageView imgBack;
    public final ImageView imgBg;
    public final LinearLayout lyActionBar;
    public final ProgressBar progressBar;

    /**
     * Arguments are stored in the order given. imgBack and imgBg share a type, so swapping them
     * compiles without warning.
     */
    public ActivityVideoPlayBinding(FrameLayout rootView, PlayerView exoplayerView, ImageView imgBack,
                                    ImageView imgBg, LinearLayout lyActionBar, ProgressBar progressBar) {
        this.rootView = rootView;
        this.exoplayerView = exoplayerView;
        this.imgBack = imgBack;
        this.imgBg = imgBg;
        this.lyActionBar = lyActionBar;
        this.progressBar = progressBar;
    }

    /**
     * Returns the root FrameLayout passed to the constructor.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
