package app.ui;

import com.cz.APlusPlayerTV.Activity.MainActivity;

import callback.DialogCompletionListener;

/**
 * No-op: neither the activity nor the completion is acted on.
 */
public class MainEmptyCompletionListener implements DialogCompletionListener {
    public MainEmptyCompletionListener(MainActivity mainActivity) {
    }

    @Override
    public void onCompletion() {
    }
}
