package app.ui;

import com.cz.APlusPlayerTV.Activity.MainActivity;

import callback.DialogResultEvent;
import callback.DialogResultListener;

/**
 * No-op: the activity argument and every result are ignored.
 */
public class MainResultListener implements DialogResultListener {
    public MainResultListener(MainActivity mainActivity) {
    }

    @Override
    public void onResult(DialogResultEvent dialogResultEvent) {
    }
}
