package app.ui;

import com.cz.APlusPlayerTV.Activity.MainActivity;

import java.io.File;

import downloader.DownloadError;
import downloader.OnDownloadListener;

/**
 * Processes a named file in the app's cache directory.
 */
public class CacheFileCallback implements OnDownloadListener {
    public final MainActivity activity;
    public final String cacheFileName;
    public final Integer cacheId;

    public CacheFileCallback(MainActivity activity, String cacheFileName, Integer cacheId) {
        this.activity = activity;
        this.cacheFileName = cacheFileName;
        this.cacheId = cacheId;
    }

    @Override
    public void onDownloadComplete() {
        File cacheFile;
        cacheFile = new File(activity.getCacheDir().getPath() + "/" + cacheFileName);
        // Nothing happens when the file is absent.
        if (cacheFile.exists()) {
            new Thread(new PlaylistParseTask(activity, cacheFile, cacheId)).start();
            // deleteOnExit only schedules removal at process exit, so the file stays while the
            // worker thread uses it.
            cacheFile.deleteOnExit();
        }
    }

    @Override
    public void onError(DownloadError error) {
        // The null and isShowing checks allow this to run when no dialog was created or it is
        // already closed.
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing())
            activity.loadingDialog.dismiss();
    }
}
