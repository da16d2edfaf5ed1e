/*
 * System UI visibility listener that keeps the splash screen immersive. When the status bar
 * reappears, it re-applies the hide-navigation, fullscreen, sticky immersive and stable-layout
 * flags to the view it holds.
 */
package app.ui;

import android.view.View;

import com.cz.APlusPlayerTV.Activity.SplashActivity;

public class SplashHideUiListener implements View.OnSystemUiVisibilityChangeListener {
    public final View view;

    public SplashHideUiListener(SplashActivity activity, View view) {
        this.view = view;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // The hiding flags are re-applied whenever the fullscreen flag is cleared, so the bars hide
        // again.
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            // The LAYOUT_ flags lay content out as if the bars were hidden, so the view does not
            // shift when the bars appear.
            view.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }
}
