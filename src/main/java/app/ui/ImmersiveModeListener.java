package app.ui;

import android.view.View;

import com.cz.APlusPlayerTV.Activity.FilmDetailActivity;

public class ImmersiveModeListener implements View.OnSystemUiVisibilityChangeListener {
    public final View view;

    /**
     * Only the given view is re-flagged; the FilmDetailActivity argument is not kept.
     */
    public ImmersiveModeListener(FilmDetailActivity filmDetailActivity, View view2) {
        this.view = view2;
    }

    @Override
    public void onSystemUiVisibilityChange(int i) {
        // Hide the system bars again once they become visible.
        if ((i & 4) == 0) {
            this.view.setSystemUiVisibility(5894);
        }
    }
}
