/*
 * The activity argument is not kept, and onStart has an empty body.
 */
package app.ui;

import com.cz.APlusPlayerTV.Activity.MainActivity;

import callback.OnStartListener;

/**
 * No-op: nothing is done when the download starts.
 */
public class MainDownloadStartListener implements OnStartListener {
    public MainDownloadStartListener(MainActivity mainActivity) {
    }

    @Override
    public void onStart() {
    }
}
