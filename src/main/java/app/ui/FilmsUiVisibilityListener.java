/*
 * Keeps FilmsActivity in immersive fullscreen. Whenever a visibility change reports that the
 * fullscreen flag is cleared, it sets the hide-navigation, fullscreen, sticky-immersive and layout
 * flags again on the stored decor view.
 */
package app.ui;

import android.view.View;

import com.cz.APlusPlayerTV.Activity.FilmsActivity;

/**
 * System UI visibility change listener for FilmsActivity.
 */
public class FilmsUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    
    public final View decorView;

    /**
     * Only the decor view is kept; the activity argument is not stored.
     */
    public FilmsUiVisibilityListener(FilmsActivity activity, View decorView) {
        this.decorView = decorView;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // Example: when the status bar appears, SYSTEM_UI_FLAG_FULLSCREEN is missing from
        // visibility, the AND gives 0 and the flags are set again. While the flag is still
        // present, nothing happens.
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }
}
