/*
 * The activity argument is not kept, and each Progress passed to onProgress is dropped unread.
 */
package app.ui;

import com.cz.APlusPlayerTV.Activity.MainActivity;

import callback.Progress;
import callback.OnProgressListener;

/**
 * No-op: download progress is not shown.
 */
public class MainDownloadProgressListener implements OnProgressListener {
    public MainDownloadProgressListener(MainActivity mainActivity) {
    }

    @Override
    public void onProgress(Progress progress) {
    }
}
