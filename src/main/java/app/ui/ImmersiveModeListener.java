/*
 * Keeps the film detail screen in full-screen immersive mode by hiding the system bars again
 * whenever they reappear.
 */
package app.ui;

import android.view.View;

import com.cz.APlusPlayerTV.Activity.FilmDetailActivity;

public class ImmersiveModeListener implements View.OnSystemUiVisibilityChangeListener {
    public final View view;

    /**
     * Only the decor view is kept; the activity argument is ignored.
     */
    public ImmersiveModeListener(FilmDetailActivity filmDetailActivity, View decorView) {
        this.view = decorView;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // Hide the system bars again once they become visible.
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            // IMMERSIVE_STICKY lets a swipe show the bars only briefly. The LAYOUT flags keep
            // content laid out as if the bars were absent, so it does not jump when they come and
            // go.
            this.view.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }
}
