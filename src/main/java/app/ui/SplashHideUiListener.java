package app.ui;

import android.view.View;

import com.cz.APlusPlayerTV.Activity.SplashActivity;

/**
 * Keeps the splash screen fullscreen.
 */
public class SplashHideUiListener implements View.OnSystemUiVisibilityChangeListener {
    public final View view;

    public SplashHideUiListener(SplashActivity activity, View view) {
        this.view = view;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // Flags 5894 are re-applied whenever the fullscreen flag is cleared, so the bars hide
        // again.
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            view.setSystemUiVisibility(5894);
        }
    }
}
